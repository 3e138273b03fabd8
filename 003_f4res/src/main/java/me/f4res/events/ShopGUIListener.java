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
    private static String[] s;
    private static int[] i;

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
        int index = i[3];
        for (char c : value.toCharArray())
        {
            sb.append((char) (c ^ characters[index % characters.length]));
            index++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings()
    {
        s = new String[i[46]];
        s[i[3]] = decodeXorString("AgA+IUcFASU9DA==", "qhQQi");
        s[i[0]] = decodeXorString("FRgjHEQBHyMIGUgRPBwGA14lGA8L", "fpLlj");
        s[i[4]] = decodeXorString("PTkHBGcpPgcQOmAwGAQlK38GFSQr", "NQhtI");
        s[i[5]] = decodeXorString("OQM1KF0tBDU8AGQKKigfL0U2NwEv", "JkZXs");
        s[i[6]] = decodeXorString("PAoHA2coDQcXOmESDRI7I0wBBywi", "ObhsI");
        s[i[7]] = decodeXorString("ICAOAn00Jw4WIH04BBMhP2YPEz42", "SHarS");
        s[i[8]] = decodeXorString("Fy4JOGADKQksPUo2Ayk8CGgKJzwB", "dFfHN");
        s[i[9]] = decodeXorString("HQc5PWsJADkpNkAcOTg1QAYiKCg=", "noVME");
        s[i[10]] = decodeXorString("AwICNVQXBQIhCV4ZAjAKXgQMKB8=", "pjmEz");
        s[i[1]] = decodeXorString("Nwk8CUojDjwdF2oSPAwUag08CwE=", "DaSyd");
        s[i[11]] = decodeXorString("ACk8I3QULjw3KV0gISE1BDJ9Oi4WLA==", "sASSZ");
        s[i[12]] = decodeXorString("NR0DJEchGgMwGmgUHiYGMQZCOggrEA==", "FulTi");
        s[i[13]] = decodeXorString("OiA9OUUuJz0tGGcpIDsEPjt8JQQ7LQ==", "IHRIk");
        s[i[14]] = decodeXorString("Hz06MVQYPCEtHw==", "lUUAz");
        s[i[15]] = decodeXorString("JQ4tIkYxCS02G3gHMiIEM0grJg07", "VfBRh");
        s[i[16]] = decodeXorString("Fyo8HmkDLTwKNEojIx4rAWwjHC4HJw==", "dBSnG");
        s[i[17]] = decodeXorString("EgwtE38GCy0HIk8FMhM9BEoyETgCAQ==", "adBcQ");
        s[i[18]] = decodeXorString("EgwbFmwGCxsCMU8FBBYuBEoTDzQE", "adtfB");
        s[i[19]] = decodeXorString("EDw8O2wBOyYsKhc=", "cTSKB");
        s[i[20]] = decodeXorString("azE9DzUnOWo=", "NAOjS");
        s[i[21]] = decodeXorString("PDIpJUk7NSl4ASotayUIJjQyJg==", "OZFUg");
        s[i[22]] = decodeXorString("cAoRHz88AkY=", "UzczY");
        s[i[23]] = decodeXorString("GTEeG3sNNh4PJkQpFAonBncYHzAH", "jYqkU");
        s[i[24]] = decodeXorString("GgsYAloODBgWB0cTEhMGBU0HAB0KBg==", "icwrt");
        s[i[25]] = decodeXorString("NwMqNFkjBCogBGobICUFKEU1Nh4nDg==", "DkEDw");
        s[i[26]] = decodeXorString("HQ8IJnQJCAgyKUAXAjcoAkkAPywL", "nggVZ");
        s[i[27]] = decodeXorString("OgMqIW0rBDA2Kz0=", "IkEQC");
        s[i[28]] = decodeXorString("fyIrETwzKnw=", "ZRYtZ");
        s[i[29]] = decodeXorString("HjImA1wZNSZeFAgtZAMdBDQ9AA==", "mZIsr");
        s[i[30]] = decodeXorString("czkoIyQ/MX8=", "VIZFB");
        s[i[31]] = decodeXorString("HC0XF1gIKhcDBUE2FxIGQSwMAhs=", "oExgv");
        s[i[32]] = decodeXorString("BgwCI2ASCwI3PVsXAiY+WxQfOi0Q", "udmSN");
        s[i[33]] = decodeXorString("Iz4qAUA3OSoVHX4lKgQefiY3GA01", "PVEqn");
        s[i[34]] = decodeXorString("PQU7IF8pAjs0AmAeOyUBYAo9JhQ=", "NmTPq");
        s[i[35]] = decodeXorString("Ax04E3QSGiIEMgQ=", "puWcZ");
        s[i[36]] = decodeXorString("XzUhIgQTPXY=", "zESGb");
        s[i[37]] = decodeXorString("BC8KCXQDKApUPBIwSAk1HikRCg==", "wGeyZ");
        s[i[38]] = decodeXorString("Vgc5AwMaD24=", "swKfe");
        s[i[2]] = decodeXorString("GxsCAGQPHAIUOUYSHwIlHwBDGT4NHg==", "hsmpJ");
        s[i[39]] = decodeXorString("OxoDJWEvHQMxPGYTHicgPwFCJT0hEQk=", "HrlUO");
        s[i[40]] = decodeXorString("GA0VOmIMChUuP0UECDgjHBZUOj4CBh8=", "kezJL");
        s[i[41]] = decodeXorString("HSwEPXgJKwQpJUAlGT85GTdFKj8YIQ==", "nDkMV");
        s[i[42]] = decodeXorString("ES0FMmsAKh8lLRY=", "bEjBE");
        s[i[43]] = decodeXorString("SQgFEiwFAFI=", "lxwwJ");
        s[i[44]] = decodeXorString("GQADPXceBwNgPw8fQT02AwYYPg==", "jhlMY");
        s[i[45]] = decodeXorString("TQM9PAcBC2o=", "hsOYa");
    }

    @EventHandler
    public void onInteract(EntityDamageByEntityEvent e)
    {
        if (!(e.getDamager() instanceof Player))
            return;
        Player player = (Player) e.getDamager();
        if (isNonZero(e.getEntity() instanceof Villager ? i[0] : i[3]))
        {
            e.setCancelled(i[0] != 0);
            Inventory inventory = Bukkit.createInventory(player, i[1], ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[3]])));
            ItemStack item = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[0]])));
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[4]])));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[5]])));
            meta.setLore(lore);
            item.setItemMeta(meta);
            ItemStack item2 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[6]])));
            ItemMeta meta2 = item2.getItemMeta();
            meta2.setDisplayName(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[7]])));
            ArrayList<String> lore2 = new ArrayList<>();
            lore2.add(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[8]])));
            meta2.setLore(lore2);
            item2.setItemMeta(meta2);
            ItemStack item3 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[9]])));
            ItemMeta meta3 = item3.getItemMeta();
            meta3.setDisplayName(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[10]])));
            ArrayList<String> lore3 = new ArrayList<>();
            lore3.add(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[1]])));
            meta3.setLore(lore3);
            item3.setItemMeta(meta3);
            ItemStack item4 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[11]])));
            ItemMeta meta4 = item4.getItemMeta();
            meta4.setDisplayName(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[12]])));
            ArrayList<String> lore4 = new ArrayList<>();
            lore4.add(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[13]])));
            meta4.setLore(lore4);
            item4.setItemMeta(meta4);

            inventory.setItem(i[0], item);
            inventory.setItem(i[5], item2);
            inventory.setItem(i[7], item3);
            inventory.setItem(i[9], item4);

            player.openInventory(inventory);
        }
    }

    @EventHandler
    public void onInteract(InventoryClickEvent e)
    {
        Player player = (Player) e.getWhoClicked();
        if (isNonZero(e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[14]]))) ? i[0] : i[3]))
        {
            e.setCancelled(i[0] != 0);
            // Only the shop's own slots are buttons, not the player's inventory below them
            if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize())
                return;
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[15]]))) ? i[0] : i[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(s[i[16]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(s[i[17]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[18]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[19]]).replace(s[i[20]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[21]]).replace(s[i[22]], Main.prefix)));
                    player.closeInventory();
                }
            }
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[23]]))) ? i[0] : i[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(s[i[24]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(s[i[25]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[26]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[27]]).replace(s[i[28]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[29]]).replace(s[i[30]], Main.prefix)));
                    player.closeInventory();
                }
            }
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[31]]))) ? i[0] : i[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(s[i[32]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(s[i[33]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[34]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[35]]).replace(s[i[36]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[37]]).replace(s[i[38]], Main.prefix)));
                    player.closeInventory();
                }
            }
            if (isNonZero(e.getCurrentItem().getType().equals(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[2]]))) ? i[0] : i[3]))
            {
                if (isAtLeast(DataAPI.getPoints(player.getName()), Main.Instance.getConfig().getInt(s[i[39]])))
                {
                    DataAPI.removePoints(player.getName(), Main.Instance.getConfig().getInt(s[i[40]]));
                    player.getInventory().addItem(new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(s[i[41]]))));
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[42]]).replace(s[i[43]], Main.prefix)));
                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) i[2], Main.Instance.getConfig().getString(s[i[44]]).replace(s[i[45]], Main.prefix)));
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
        i = new int[47];
        i[0] = "_".length();
        i[1] = 9;
        i[2] = 38;
        i[3] = (105 ^ 9) & ~(43 ^ 75);
        i[4] = 2;
        i[5] = 3;
        i[6] = 4;
        i[7] = 5;
        i[8] = 6;
        i[9] = 7;
        i[10] = 8;
        i[11] = 10;
        i[12] = 11;
        i[13] = 12;
        i[14] = 13;
        i[15] = 14;
        i[16] = 15;
        i[17] = 16;
        i[18] = 17;
        i[19] = 18;
        i[20] = 19;
        i[21] = 20;
        i[22] = 21;
        i[23] = 22;
        i[24] = 23;
        i[25] = 24;
        i[26] = 25;
        i[27] = 26;
        i[28] = 27;
        i[29] = 28;
        i[30] = 29;
        i[31] = 30;
        i[32] = 31;
        i[33] = 32;
        i[34] = 33;
        i[35] = 34;
        i[36] = 35;
        i[37] = 36;
        i[38] = 37;
        i[39] = 39;
        i[40] = 40;
        i[41] = 41;
        i[42] = 42;
        i[43] = 43;
        i[44] = 44;
        i[45] = 45;
        i[46] = 46;
    }

    private static String decryptDesString(String baseValue, String secretKey)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(secretKey.getBytes(StandardCharsets.UTF_8)), i[10]), "DES");
            Cipher decryptCipher = Cipher.getInstance("DES");
            decryptCipher.init(i[4], secretKeySpec);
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
            cipher.init(i[4], secretKey);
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
        if (isZero(e.getEntity().getType().equals(EntityType.VILLAGER) ? i[0] : i[3]))
            e.setCancelled(i[0] != 0);
    }

    private static boolean isAtLeast(int number, int atLeast)
    {
        return number >= atLeast;
    }

}
