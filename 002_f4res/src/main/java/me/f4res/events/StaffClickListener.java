package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.commands.RankCommand;
import me.f4res.ranksgui.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StaffClickListener implements Listener {

    public static Inventory staff;
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    // Config keys and texts, decoded once when the class loads
    private static void initStrings() {
        strings = new String[24];
        strings[0] = xorDecode("PgEgMXogEC8iMn4QJzA4Ng==", "SdNDT");
        strings[1] = xorDecode("JS4VACh4NQMIKyR0GgcjMw==", "VZtfN");
        strings[2] = xorDecode("CzUpKBBWICwjHxZvJi8bHQ==", "xAHNv");
        strings[3] = xorDecode("FT45JCxILj00LwolKCc4SCQ5Ly8=", "fJXBJ");
        strings[4] = xorDecode("AhMQDBdfCh4OFAMGBQUDXwkQBxQ=", "qgqjq");
        strings[5] = xorDecode("AyArFB5ePC8eCBUmZBwZHTE=", "pTJrx");
        strings[6] = xorDecode("RzkjDS0K", "aZalN");
        strings[7] = xorDecode("CiIMJX0UMwM2NUozCyQ/Ag==", "gGbPS");
        strings[8] = xorDecode("ADoyNSddISQ9JAFgPTIsFg==", "sNSSA");
        strings[9] = xorDecode("OwcYHhVmHA4WFjpdGhceJRIXHA==", "Hsyxs");
        strings[10] = xorDecode("Zwg5NConCnA=", "BxUUS");
        strings[11] = xorDecode("HxcxIg1CAjQpAgJNPiUGCQ==", "lcPDk");
        strings[12] = xorDecode("FzkJISBKLAwqLwpjCygrCSwGIw==", "dMhGF");
        strings[13] = xorDecode("aSA2OT4pIn8=", "LPZXG");
        strings[14] = xorDecode("IhsyLj5/CzY+PT0AIy0qfwEyJT0=", "QoSHX");
        strings[15] = xorDecode("BiQQMR9bNBQhHBk/ATILWzMeOhQUPhU=", "uPqWy");
        strings[16] = xorDecode("aTIdJzUpMFQ=", "LBqFL");
        strings[17] = xorDecode("PBwFDRJhBQsPET0JEAQGYQYFBhE=", "Ohdkt");
        strings[18] = xorDecode("PhokNR9jAyo3HD8PMTwLYw0qPhQsACE=", "MnESy");
        strings[19] = xorDecode("ZAo8Mz8kCHU=", "AzPRF");
        strings[20] = xorDecode("BS4mEA1YMiIaGxMoaRgKGz8=", "vZGvk");
        strings[21] = xorDecode("EgA1KyhPHDEhPgQGei4hDBk1Iyo=", "atTMN");
        strings[22] = xorDecode("bQcJKzEtBUA=", "HweJH");
        strings[23] = xorDecode("TCogIA8B", "jIbAl");
    }

    // Inventory size, slot numbers, cipher mode and key length
    private static void initConstants() {
        constants = new int[27];
        constants[0] = 36;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 10;
        constants[9] = 12;
        constants[10] = 14;
        constants[11] = 16;
        constants[12] = 22;
        constants[13] = 27;
        constants[14] = 7;
        constants[15] = 8;
        constants[16] = 9;
        constants[17] = 11;
        constants[18] = 13;
        constants[19] = 15;
        constants[20] = 17;
        constants[21] = 18;
        constants[22] = 19;
        constants[23] = 20;
        constants[24] = 21;
        constants[25] = 23;
        constants[26] = 24;
    }


    private static String decryptDes(String encrypted, String key) {
        try {
            // Create key and cipher
            SecretKeySpec thekey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[15]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Decrypt the text
            cipher.init(constants[3], thekey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String encrypted, String key) {
        try {
            // Create key and cipher
            SecretKeySpec thekey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Decrypt the text
            cipher.init(constants[3], thekey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encryptedData, String key) {
        encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedData = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];

        for (char encryptedChar : encryptedData.toCharArray()) {
            int xorResult = encryptedChar ^ keyChars[keyIndex % keyChars.length];
            decryptedData.append((char) xorResult);
            keyIndex++;
        }

        return String.valueOf(decryptedData);
    }

    public static void StaffGUI(Player p) {
        staff = Bukkit.createInventory(p, constants[0], Main.color(Main.Instance.getConfig().getString(strings[0])));

        ItemStack item1 = new ItemStack(Material.CHEST);
        ItemMeta itemMeta1 = item1.getItemMeta();
        itemMeta1.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[1])));
        item1.setItemMeta(itemMeta1);

        ItemStack item2 = new ItemStack(Material.CHEST);
        ItemMeta itemMeta2 = item2.getItemMeta();
        itemMeta2.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[2])));
        item2.setItemMeta(itemMeta2);

        ItemStack item3 = new ItemStack(Material.CHEST);
        ItemMeta itemMeta3 = item3.getItemMeta();
        itemMeta3.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[3])));
        item3.setItemMeta(itemMeta3);

        ItemStack item4 = new ItemStack(Material.CHEST);
        ItemMeta itemMeta4 = item4.getItemMeta();
        itemMeta4.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[4])));
        item4.setItemMeta(itemMeta4);

        ItemStack item5 = new ItemStack(Material.CHEST);
        ItemMeta itemMeta5 = item5.getItemMeta();
        itemMeta5.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[5])));
        item5.setItemMeta(itemMeta5);

        ItemStack item6 = new ItemStack(Material.ARROW);
        ItemMeta  itemMeta6 = item6.getItemMeta();
        itemMeta6.setDisplayName(Main.color(strings[6]));
        item6.setItemMeta(itemMeta6);

        staff.setItem(constants[8], item1);
        staff.setItem(constants[9], item2);
        staff.setItem(constants[10], item3);
        staff.setItem(constants[11], item4);
        staff.setItem(constants[12], item5);
        staff.setItem(constants[13], item6);

        p.openInventory(staff);
    }

    @EventHandler
    public void onStaffClick(InventoryClickEvent e){
        Player player = (Player) e.getWhoClicked();
        if(e.getInventory().getName().equals(Main.color(Main.Instance.getConfig().getString(strings[7])))){
            // Empty slots, clicks outside the window and unnamed items match no button
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
                return;
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[8]))) && e.getCurrentItem().getType() == Material.CHEST){

                e.setCancelled(constants[2] != 0);
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1,1);
                player.chat(Main.Instance.getConfig().getString(strings[9]).replace(strings[10], RankCommand.targets.get(player).getName()));
                player.closeInventory();
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[11]))) && e.getCurrentItem().getType() == Material.CHEST){

                e.setCancelled(constants[2] != 0);
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1,1);
                player.chat(Main.Instance.getConfig().getString(strings[12]).replace(strings[13], RankCommand.targets.get(player).getName()));
                player.closeInventory();
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[14]))) && e.getCurrentItem().getType() == Material.CHEST){

                e.setCancelled(constants[2] != 0);
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1,1);
                player.chat(Main.Instance.getConfig().getString(strings[15]).replace(strings[16], RankCommand.targets.get(player).getName()));
                player.closeInventory();
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[17]))) && e.getCurrentItem().getType() == Material.CHEST){

                e.setCancelled(constants[2] != 0);
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1,1);
                player.chat(Main.Instance.getConfig().getString(strings[18]).replace(strings[19], RankCommand.targets.get(player).getName()));
                player.closeInventory();
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[20]))) && e.getCurrentItem().getType() == Material.CHEST){

                e.setCancelled(constants[2] != 0);
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1,1);
                player.chat(Main.Instance.getConfig().getString(strings[21]).replace(strings[22], RankCommand.targets.get(player).getName()));
                player.closeInventory();
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(strings[23])) && e.getCurrentItem().getType() == Material.ARROW){

                e.setCancelled(constants[2] != 0);
                player.playSound(player.getLocation(), Sound.SLIME_WALK, 1,1);
                RankCommand.MainGUI(player);
            }
        }
    }
}
