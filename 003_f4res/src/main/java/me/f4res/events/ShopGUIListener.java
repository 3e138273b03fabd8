package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.DataAPI;
import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopGUIListener implements Listener
{
    private static String[] strings;
    private static int[] numbers;

    static
    {
        initInts();
        initStrings();
    }

    // Base64-decodes the value, then XORs it with the repeating key.
    private static String decodeXorString(String value, String key)
    {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] characters = key.toCharArray();
        int index = numbers[3];
        for (char c : value.toCharArray())
        {
            sb.append((char) (c ^ characters[index % characters.length]));
            index++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings()
    {
        strings = new String[numbers[46]];
        strings[numbers[3]] = decodeXorString("AgA+IUcFASU9DA==", "qhQQi");
        strings[numbers[0]] = decodeXorString("FRgjHEQBHyMIGUgRPBwGA14lGA8L", "fpLlj");
        strings[numbers[4]] = decodeXorString("PTkHBGcpPgcQOmAwGAQlK38GFSQr", "NQhtI");
        strings[numbers[5]] = decodeXorString("OQM1KF0tBDU8AGQKKigfL0U2NwEv", "JkZXs");
        strings[numbers[6]] = decodeXorString("PAoHA2coDQcXOmESDRI7I0wBBywi", "ObhsI");
        strings[numbers[7]] = decodeXorString("ICAOAn00Jw4WIH04BBMhP2YPEz42", "SHarS");
        strings[numbers[8]] = decodeXorString("Fy4JOGADKQksPUo2Ayk8CGgKJzwB", "dFfHN");
        strings[numbers[9]] = decodeXorString("HQc5PWsJADkpNkAcOTg1QAYiKCg=", "noVME");
        strings[numbers[10]] = decodeXorString("AwICNVQXBQIhCV4ZAjAKXgQMKB8=", "pjmEz");
        strings[numbers[1]] = decodeXorString("Nwk8CUojDjwdF2oSPAwUag08CwE=", "DaSyd");
        strings[numbers[11]] = decodeXorString("ACk8I3QULjw3KV0gISE1BDJ9Oi4WLA==", "sASSZ");
        strings[numbers[12]] = decodeXorString("NR0DJEchGgMwGmgUHiYGMQZCOggrEA==", "FulTi");
        strings[numbers[13]] = decodeXorString("OiA9OUUuJz0tGGcpIDsEPjt8JQQ7LQ==", "IHRIk");
        strings[numbers[14]] = decodeXorString("Hz06MVQYPCEtHw==", "lUUAz");
        strings[numbers[15]] = decodeXorString("JQ4tIkYxCS02G3gHMiIEM0grJg07", "VfBRh");
        strings[numbers[16]] = decodeXorString("Fyo8HmkDLTwKNEojIx4rAWwjHC4HJw==", "dBSnG");
        strings[numbers[17]] = decodeXorString("EgwtE38GCy0HIk8FMhM9BEoyETgCAQ==", "adBcQ");
        strings[numbers[18]] = decodeXorString("EgwbFmwGCxsCMU8FBBYuBEoTDzQE", "adtfB");
        strings[numbers[19]] = decodeXorString("EDw8O2wBOyYsKhc=", "cTSKB");
        strings[numbers[20]] = decodeXorString("azE9DzUnOWo=", "NAOjS");
        strings[numbers[21]] = decodeXorString("PDIpJUk7NSl4ASotayUIJjQyJg==", "OZFUg");
        strings[numbers[22]] = decodeXorString("cAoRHz88AkY=", "UzczY");
        strings[numbers[23]] = decodeXorString("GTEeG3sNNh4PJkQpFAonBncYHzAH", "jYqkU");
        strings[numbers[24]] = decodeXorString("GgsYAloODBgWB0cTEhMGBU0HAB0KBg==", "icwrt");
        strings[numbers[25]] = decodeXorString("NwMqNFkjBCogBGobICUFKEU1Nh4nDg==", "DkEDw");
        strings[numbers[26]] = decodeXorString("HQ8IJnQJCAgyKUAXAjcoAkkAPywL", "nggVZ");
        strings[numbers[27]] = decodeXorString("OgMqIW0rBDA2Kz0=", "IkEQC");
        strings[numbers[28]] = decodeXorString("fyIrETwzKnw=", "ZRYtZ");
        strings[numbers[29]] = decodeXorString("HjImA1wZNSZeFAgtZAMdBDQ9AA==", "mZIsr");
        strings[numbers[30]] = decodeXorString("czkoIyQ/MX8=", "VIZFB");
        strings[numbers[31]] = decodeXorString("HC0XF1gIKhcDBUE2FxIGQSwMAhs=", "oExgv");
        strings[numbers[32]] = decodeXorString("BgwCI2ASCwI3PVsXAiY+WxQfOi0Q", "udmSN");
        strings[numbers[33]] = decodeXorString("Iz4qAUA3OSoVHX4lKgQefiY3GA01", "PVEqn");
        strings[numbers[34]] = decodeXorString("PQU7IF8pAjs0AmAeOyUBYAo9JhQ=", "NmTPq");
        strings[numbers[35]] = decodeXorString("Ax04E3QSGiIEMgQ=", "puWcZ");
        strings[numbers[36]] = decodeXorString("XzUhIgQTPXY=", "zESGb");
        strings[numbers[37]] = decodeXorString("BC8KCXQDKApUPBIwSAk1HikRCg==", "wGeyZ");
        strings[numbers[38]] = decodeXorString("Vgc5AwMaD24=", "swKfe");
        strings[numbers[2]] = decodeXorString("GxsCAGQPHAIUOUYSHwIlHwBDGT4NHg==", "hsmpJ");
        strings[numbers[39]] = decodeXorString("OxoDJWEvHQMxPGYTHicgPwFCJT0hEQk=", "HrlUO");
        strings[numbers[40]] = decodeXorString("GA0VOmIMChUuP0UECDgjHBZUOj4CBh8=", "kezJL");
        strings[numbers[41]] = decodeXorString("HSwEPXgJKwQpJUAlGT85GTdFKj8YIQ==", "nDkMV");
        strings[numbers[42]] = decodeXorString("ES0FMmsAKh8lLRY=", "bEjBE");
        strings[numbers[43]] = decodeXorString("SQgFEiwFAFI=", "lxwwJ");
        strings[numbers[44]] = decodeXorString("GQADPXceBwNgPw8fQT02AwYYPg==", "jhlMY");
        strings[numbers[45]] = decodeXorString("TQM9PAcBC2o=", "hsOYa");
    }

    @EventHandler
    public void onVillagerHit(EntityDamageByEntityEvent e)
    {
        if (!(e.getDamager() instanceof Player))
            return;
        Player player = (Player) e.getDamager();
        if (isNonZero(e.getEntity() instanceof Villager ? numbers[0] : numbers[3]))
        {
            e.setCancelled(numbers[0] != 0);
            Inventory inventory = Bukkit.createInventory(player, numbers[1], ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[3]])));
            ItemStack item = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[0]])));
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[4]])));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[5]])));
            meta.setLore(lore);
            item.setItemMeta(meta);
            ItemStack item2 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[6]])));
            ItemMeta meta2 = item2.getItemMeta();
            meta2.setDisplayName(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[7]])));
            ArrayList<String> lore2 = new ArrayList<>();
            lore2.add(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[8]])));
            meta2.setLore(lore2);
            item2.setItemMeta(meta2);
            ItemStack item3 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[9]])));
            ItemMeta meta3 = item3.getItemMeta();
            meta3.setDisplayName(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[10]])));
            ArrayList<String> lore3 = new ArrayList<>();
            lore3.add(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[1]])));
            meta3.setLore(lore3);
            item3.setItemMeta(meta3);
            ItemStack item4 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[11]])));
            ItemMeta meta4 = item4.getItemMeta();
            meta4.setDisplayName(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[12]])));
            ArrayList<String> lore4 = new ArrayList<>();
            lore4.add(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[13]])));
            meta4.setLore(lore4);
            item4.setItemMeta(meta4);

            inventory.setItem(numbers[0], item);
            inventory.setItem(numbers[5], item2);
            inventory.setItem(numbers[7], item3);
            inventory.setItem(numbers[9], item4);

            player.openInventory(inventory);
        }
    }

    @EventHandler
    public void onShopClick(InventoryClickEvent e)
    {
        Player player = (Player) e.getWhoClicked();
        if (isNonZero(e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[14]]))) ? numbers[0] : numbers[3]))
        {
            e.setCancelled(numbers[0] != 0);
            // Only the slots of the shop window are buttons, not those of the own inventory below it
            if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize())
                return;
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[15]]))) ? numbers[0] : numbers[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(strings[numbers[16]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(strings[numbers[17]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[18]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[19]]).replace(strings[numbers[20]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[21]]).replace(strings[numbers[22]], Main.prefix)));
                    player.closeInventory();
                }
            }
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[23]]))) ? numbers[0] : numbers[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(strings[numbers[24]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(strings[numbers[25]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[26]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[27]]).replace(strings[numbers[28]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[29]]).replace(strings[numbers[30]], Main.prefix)));
                    player.closeInventory();
                }
            }
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[31]]))) ? numbers[0] : numbers[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(strings[numbers[32]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(strings[numbers[33]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[34]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[35]]).replace(strings[numbers[36]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[37]]).replace(strings[numbers[38]], Main.prefix)));
                    player.closeInventory();
                }
            }
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[2]]))) ? numbers[0] : numbers[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(strings[numbers[39]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(strings[numbers[40]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(strings[numbers[41]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[42]]).replace(strings[numbers[43]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[44]]).replace(strings[numbers[45]], Main.prefix)));
                    player.closeInventory();
                }
            }
        }
    }

    private static boolean isZero(int number)
    {
        return number == 0;
    }

    private static void initInts()
    {
        numbers = new int[47];
        numbers[0] = "_".length();
        numbers[1] = 9;
        numbers[2] = 38;
        numbers[3] = (105 ^ 9) & ~(43 ^ 75);
        numbers[4] = 2;
        numbers[5] = 3;
        numbers[6] = 4;
        numbers[7] = 5;
        numbers[8] = 6;
        numbers[9] = 7;
        numbers[10] = 8;
        numbers[11] = 10;
        numbers[12] = 11;
        numbers[13] = 12;
        numbers[14] = 13;
        numbers[15] = 14;
        numbers[16] = 15;
        numbers[17] = 16;
        numbers[18] = 17;
        numbers[19] = 18;
        numbers[20] = 19;
        numbers[21] = 20;
        numbers[22] = 21;
        numbers[23] = 22;
        numbers[24] = 23;
        numbers[25] = 24;
        numbers[26] = 25;
        numbers[27] = 26;
        numbers[28] = 27;
        numbers[29] = 28;
        numbers[30] = 29;
        numbers[31] = 30;
        numbers[32] = 31;
        numbers[33] = 32;
        numbers[34] = 33;
        numbers[35] = 34;
        numbers[36] = 35;
        numbers[37] = 36;
        numbers[38] = 37;
        numbers[39] = 39;
        numbers[40] = 40;
        numbers[41] = 41;
        numbers[42] = 42;
        numbers[43] = 43;
        numbers[44] = 44;
        numbers[45] = 45;
        numbers[46] = 46;
    }

    private static String decryptDesString(String baseValue, String secretKey)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(secretKey.getBytes(StandardCharsets.UTF_8)), numbers[10]), "DES");
            Cipher decryptCipher = Cipher.getInstance("DES");
            decryptCipher.init(numbers[4], secretKeySpec);
            return new String(decryptCipher.doFinal(Base64.getDecoder().decode(baseValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptCipherString(String value, String key)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNonZero(int number)
    {
        return number != 0;
    }

    // Cancels the spawn of every creature that is not a villager.
    @EventHandler
    public void onSpawn(CreatureSpawnEvent e)
    {
        if (isZero(e.getEntity().getType().equals(EntityType.VILLAGER) ? numbers[0] : numbers[3]))
            e.setCancelled(numbers[0] != 0);
    }

    private static boolean isAtLeast(int number, int atLeast)
    {
        return number >= atLeast;
    }

}
