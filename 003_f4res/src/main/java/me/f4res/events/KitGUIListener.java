package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitGUIListener implements Listener {

   private static int[] intConstants;
   private static String[] configKeys;

   static {
      initIntConstants();
      initConfigKeys();
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String decodeXorString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for (int index = intConstants[1]; isLessThan(index, length); index++) {
         char c = chars[index];
         result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
      }

      return String.valueOf(result);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLessThan(int index, int length) {
      return index < length;
   }

   private static String decryptDesString(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptHashedKeyString(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @EventHandler
   public void onKitGUI(InventoryClickEvent event) {
      Player player = (Player) event.getWhoClicked();
      if (isNonZero(
         event.getInventory()
            .getName()
            .equals(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[1]]).replace(configKeys[intConstants[2]], Main.prefix)
               )
            )
            ? 1
            : 0
      )) {
         event.setCancelled(intConstants[2] != 0);
         // Clicks on empty slots or unnamed items select no kit
         if (event.getCurrentItem() == null || !event.getCurrentItem().hasItemMeta()
            || !event.getCurrentItem().getItemMeta().hasDisplayName()) {
            return;
         }
         if (isNonZero(
            event.getCurrentItem()
               .getItemMeta()
               .getDisplayName()
               .equals(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[3]])
                  )
               )
               ? 1
               : 0
         )) {
            ItemStack stack1 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[4]])));
            ItemMeta meta1 = stack1.getItemMeta();
            meta1.spigot().setUnbreakable(intConstants[2] != 0);
            meta1.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[5]])
               )
            );
            stack1.setItemMeta(meta1);
            ItemStack stack2 = new ItemStack(Material.FISHING_ROD);
            ItemMeta meta2 = stack2.getItemMeta();
            meta2.spigot().setUnbreakable(intConstants[2] != 0);
            meta2.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[6]])
               )
            );
            stack2.setItemMeta(meta2);
            ItemStack stack3 = new ItemStack(Material.BOW);
            ItemMeta meta3 = stack3.getItemMeta();
            meta3.spigot().setUnbreakable(intConstants[2] != 0);
            meta3.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[7]])
               )
            );
            stack3.setItemMeta(meta3);
            ItemStack stack4 = new ItemStack(Material.ARROW, Main.Instance.getConfig().getInt(configKeys[intConstants[8]]));
            ItemMeta meta4 = stack4.getItemMeta();
            meta4.spigot().setUnbreakable(intConstants[2] != 0);
            meta4.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[9]])
               )
            );
            stack4.setItemMeta(meta4);
            ItemStack stack5 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[10]])));
            ItemMeta meta5 = stack5.getItemMeta();
            meta5.spigot().setUnbreakable(intConstants[2] != 0);
            meta5.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[11]])
               )
            );
            stack5.setItemMeta(meta5);
            ItemStack stack6 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[12]])));
            ItemMeta meta6 = stack6.getItemMeta();
            meta6.spigot().setUnbreakable(intConstants[2] != 0);
            meta6.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[13]])
               )
            );
            stack6.setItemMeta(meta6);
            ItemStack stack7 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[14]])));
            ItemMeta meta7 = stack7.getItemMeta();
            meta7.spigot().setUnbreakable(intConstants[2] != 0);
            meta7.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[15]])
               )
            );
            stack7.setItemMeta(meta7);
            ItemStack stack8 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[16]])));
            ItemMeta meta8 = stack8.getItemMeta();
            meta8.spigot().setUnbreakable(intConstants[2] != 0);
            meta8.setDisplayName(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[17]])
               )
            );
            stack8.setItemMeta(meta8);
            player.getInventory().clear();
            player.getInventory().setItem(intConstants[1], stack1);
            player.getInventory().setItem(intConstants[2], stack2);
            player.getInventory().setItem(intConstants[3], stack3);
            player.getInventory().setItem(intConstants[4], stack4);
            player.getInventory().setHelmet(stack5);
            player.getInventory().setChestplate(stack6);
            player.getInventory().setLeggings(stack7);
            player.getInventory().setBoots(stack8);
            player.updateInventory();
            player.closeInventory();
            player.sendMessage(
               ChatColor.translateAlternateColorCodes(
                  (char) intConstants[0],
                  Main.Instance.getConfig().getString(configKeys[intConstants[18]]).replace(configKeys[intConstants[19]], Main.prefix)
               )
            );
            player.playSound(
               player.getLocation(), Sound.valueOf(Main.Instance.getConfig().getString(configKeys[intConstants[20]])), 2.0F, 2.0F
            );
         } else if (isNonZero(
            event.getCurrentItem()
               .getItemMeta()
               .getDisplayName()
               .equals(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[21]])
                  )
               )
               ? 1
               : 0
         )) {
            if (isNonZero(player.hasPermission(configKeys[intConstants[22]]) ? 1 : 0)) {
               ItemStack stack1 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[23]])));
               ItemMeta meta1 = stack1.getItemMeta();
               meta1.spigot().setUnbreakable(intConstants[2] != 0);
               meta1.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[24]])
                  )
               );
               stack1.setItemMeta(meta1);
               ItemStack stack2 = new ItemStack(Material.FISHING_ROD);
               ItemMeta meta2 = stack2.getItemMeta();
               meta2.spigot().setUnbreakable(intConstants[2] != 0);
               meta2.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[25]])
                  )
               );
               stack2.setItemMeta(meta2);
               ItemStack stack3 = new ItemStack(Material.BOW);
               ItemMeta meta3 = stack3.getItemMeta();
               meta3.spigot().setUnbreakable(intConstants[2] != 0);
               meta3.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[26]])
                  )
               );
               stack3.setItemMeta(meta3);
               ItemStack stack4 = new ItemStack(Material.ARROW, Main.Instance.getConfig().getInt(configKeys[intConstants[27]]));
               ItemMeta meta4 = stack4.getItemMeta();
               meta4.spigot().setUnbreakable(intConstants[2] != 0);
               meta4.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[28]])
                  )
               );
               stack4.setItemMeta(meta4);
               ItemStack stack5 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[29]])));
               ItemMeta meta5 = stack5.getItemMeta();
               meta5.spigot().setUnbreakable(intConstants[2] != 0);
               meta5.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[30]])
                  )
               );
               stack5.setItemMeta(meta5);
               ItemStack stack6 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[31]])));
               ItemMeta meta6 = stack6.getItemMeta();
               meta6.spigot().setUnbreakable(intConstants[2] != 0);
               meta6.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[32]])
                  )
               );
               stack6.setItemMeta(meta6);
               ItemStack stack7 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[33]])));
               ItemMeta meta7 = stack7.getItemMeta();
               meta7.spigot().setUnbreakable(intConstants[2] != 0);
               meta7.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[34]])
                  )
               );
               stack7.setItemMeta(meta7);
               ItemStack stack8 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[35]])));
               ItemMeta meta8 = stack8.getItemMeta();
               meta8.spigot().setUnbreakable(intConstants[2] != 0);
               meta8.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[36]])
                  )
               );
               stack8.setItemMeta(meta8);
               player.getInventory().clear();
               player.getInventory().setItem(intConstants[1], stack1);
               player.getInventory().setItem(intConstants[2], stack2);
               player.getInventory().setItem(intConstants[3], stack3);
               player.getInventory().setItem(intConstants[4], stack4);
               player.getInventory().setHelmet(stack5);
               player.getInventory().setChestplate(stack6);
               player.getInventory().setLeggings(stack7);
               player.getInventory().setBoots(stack8);
               player.updateInventory();
               player.closeInventory();
               player.sendMessage(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0],
                     Main.Instance.getConfig().getString(configKeys[intConstants[37]]).replace(configKeys[intConstants[38]], Main.prefix)
                  )
               );
               player.playSound(
                  player.getLocation(), Sound.valueOf(Main.Instance.getConfig().getString(configKeys[intConstants[0]])), 2.0F, 2.0F
               );
            } else {
               player.sendMessage(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0],
                     Main.Instance.getConfig().getString(configKeys[intConstants[39]]).replace(configKeys[intConstants[40]], Main.prefix)
                  )
               );
               player.playSound(
                  player.getLocation(), Sound.valueOf(Main.Instance.getConfig().getString(configKeys[intConstants[41]])), 2.0F, 2.0F
               );
               player.closeInventory();
            }
         } else if (isNonZero(
            event.getCurrentItem()
               .getItemMeta()
               .getDisplayName()
               .equals(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[42]])
                  )
               )
               ? 1
               : 0
         )) {
            if (isNonZero(player.hasPermission(configKeys[intConstants[43]]) ? 1 : 0)) {
               ItemStack stack1 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[44]])));
               ItemMeta meta1 = stack1.getItemMeta();
               meta1.spigot().setUnbreakable(intConstants[2] != 0);
               meta1.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[45]])
                  )
               );
               stack1.setItemMeta(meta1);
               ItemStack stack2 = new ItemStack(Material.FISHING_ROD);
               ItemMeta meta2 = stack2.getItemMeta();
               meta2.spigot().setUnbreakable(intConstants[2] != 0);
               meta2.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[46]])
                  )
               );
               stack2.setItemMeta(meta2);
               ItemStack stack3 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[47]])));
               ItemMeta meta3 = stack3.getItemMeta();
               meta3.spigot().setUnbreakable(intConstants[2] != 0);
               ItemStack stack4 = new ItemStack(Material.BOW);
               ItemMeta meta4 = stack4.getItemMeta();
               meta4.spigot().setUnbreakable(intConstants[2] != 0);
               meta4.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[48]])
                  )
               );
               stack4.setItemMeta(meta4);
               ItemStack stack5 = new ItemStack(Material.ARROW, Main.Instance.getConfig().getInt(configKeys[intConstants[49]]));
               ItemMeta meta5 = stack5.getItemMeta();
               meta5.spigot().setUnbreakable(intConstants[2] != 0);
               meta5.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[50]])
                  )
               );
               stack5.setItemMeta(meta5);
               meta3.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[51]])
                  )
               );
               stack3.setItemMeta(meta3);
               ItemStack stack6 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[52]])));
               ItemMeta meta6 = stack6.getItemMeta();
               meta6.spigot().setUnbreakable(intConstants[2] != 0);
               meta6.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[53]])
                  )
               );
               stack6.setItemMeta(meta6);
               ItemStack stack7 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[54]])));
               ItemMeta meta7 = stack7.getItemMeta();
               meta7.spigot().setUnbreakable(intConstants[2] != 0);
               meta7.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[55]])
                  )
               );
               stack7.setItemMeta(meta7);
               ItemStack stack8 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[56]])));
               ItemMeta meta8 = stack8.getItemMeta();
               meta8.spigot().setUnbreakable(intConstants[2] != 0);
               meta8.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[57]])
                  )
               );
               stack8.setItemMeta(meta8);
               player.getInventory().clear();
               player.getInventory().setItem(intConstants[1], stack1);
               player.getInventory().setItem(intConstants[2], stack2);
               player.getInventory().setItem(intConstants[3], stack4);
               player.getInventory().setItem(intConstants[4], stack5);
               player.getInventory().setHelmet(stack3);
               player.getInventory().setChestplate(stack6);
               player.getInventory().setLeggings(stack7);
               player.getInventory().setBoots(stack8);
               player.updateInventory();
               player.closeInventory();
               player.sendMessage(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0],
                     Main.Instance.getConfig().getString(configKeys[intConstants[58]]).replace(configKeys[intConstants[59]], Main.prefix)
                  )
               );
               player.playSound(
                  player.getLocation(), Sound.valueOf(Main.Instance.getConfig().getString(configKeys[intConstants[60]])), 2.0F, 2.0F
               );
            } else {
               player.sendMessage(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0],
                     Main.Instance.getConfig().getString(configKeys[intConstants[61]]).replace(configKeys[intConstants[62]], Main.prefix)
                  )
               );
               player.playSound(
                  player.getLocation(), Sound.valueOf(Main.Instance.getConfig().getString(configKeys[intConstants[63]])), 2.0F, 2.0F
               );
               player.closeInventory();
            }
         } else if (isNonZero(
            event.getCurrentItem()
               .getItemMeta()
               .getDisplayName()
               .equals(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[64]])
                  )
               )
               ? 1
               : 0
         )) {
            if (isNonZero(player.hasPermission(configKeys[intConstants[65]]) ? 1 : 0)) {
               ItemStack stack1 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[66]])));
               ItemMeta meta1 = stack1.getItemMeta();
               meta1.spigot().setUnbreakable(intConstants[2] != 0);
               meta1.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[67]])
                  )
               );
               stack1.setItemMeta(meta1);
               ItemStack stack2 = new ItemStack(Material.FISHING_ROD);
               ItemMeta meta2 = stack2.getItemMeta();
               meta2.spigot().setUnbreakable(intConstants[2] != 0);
               meta2.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[68]])
                  )
               );
               stack2.setItemMeta(meta2);
               ItemStack stack3 = new ItemStack(Material.BOW);
               ItemMeta meta3 = stack3.getItemMeta();
               meta3.spigot().setUnbreakable(intConstants[2] != 0);
               meta3.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[69]])
                  )
               );
               stack3.setItemMeta(meta3);
               ItemStack stack4 = new ItemStack(Material.ARROW, Main.Instance.getConfig().getInt(configKeys[intConstants[70]]));
               ItemMeta meta4 = stack4.getItemMeta();
               meta4.spigot().setUnbreakable(intConstants[2] != 0);
               meta4.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[71]])
                  )
               );
               stack4.setItemMeta(meta4);
               ItemStack stack5 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[72]])));
               ItemMeta meta5 = stack5.getItemMeta();
               meta5.spigot().setUnbreakable(intConstants[2] != 0);
               meta5.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[73]])
                  )
               );
               stack5.setItemMeta(meta5);
               ItemStack stack6 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[74]])));
               ItemMeta meta6 = stack6.getItemMeta();
               meta6.spigot().setUnbreakable(intConstants[2] != 0);
               meta6.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[75]])
                  )
               );
               stack6.setItemMeta(meta6);
               ItemStack stack7 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[76]])));
               ItemMeta meta7 = stack7.getItemMeta();
               meta7.spigot().setUnbreakable(intConstants[2] != 0);
               meta7.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[77]])
                  )
               );
               stack7.setItemMeta(meta7);
               ItemStack stack8 = new ItemStack(Material.getMaterial(Main.Instance.getConfig().getInt(configKeys[intConstants[78]])));
               ItemMeta meta8 = stack8.getItemMeta();
               meta8.spigot().setUnbreakable(intConstants[2] != 0);
               meta8.setDisplayName(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0], Main.Instance.getConfig().getString(configKeys[intConstants[79]])
                  )
               );
               stack8.setItemMeta(meta8);
               player.getInventory().clear();
               player.getInventory().setItem(intConstants[1], stack1);
               player.getInventory().setItem(intConstants[2], stack2);
               player.getInventory().setItem(intConstants[3], stack3);
               player.getInventory().setItem(intConstants[4], stack4);
               player.getInventory().setHelmet(stack5);
               player.getInventory().setChestplate(stack6);
               player.getInventory().setLeggings(stack7);
               player.getInventory().setBoots(stack8);
               player.updateInventory();
               player.closeInventory();
               player.sendMessage(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0],
                     Main.Instance.getConfig().getString(configKeys[intConstants[80]]).replace(configKeys[intConstants[81]], Main.prefix)
                  )
               );
               player.playSound(
                  player.getLocation(), Sound.valueOf(Main.Instance.getConfig().getString(configKeys[intConstants[82]])), 2.0F, 2.0F
               );
            } else {
               player.sendMessage(
                  ChatColor.translateAlternateColorCodes(
                     (char) intConstants[0],
                     Main.Instance.getConfig().getString(configKeys[intConstants[83]]).replace(configKeys[intConstants[84]], Main.prefix)
                  )
               );
               player.playSound(
                  player.getLocation(), Sound.valueOf(Main.Instance.getConfig().getString(configKeys[intConstants[85]])), 2.0F, 2.0F
               );
               player.closeInventory();
            }
         }
      }
   }

   private static void initConfigKeys() {
      configKeys = new String[intConstants[86]];
      configKeys[intConstants[1]] = decodeXorString("OS4OOEEmLg4nCg==", "RGzKo");
      configKeys[intConstants[2]] = decodeXorString("ZjMdLT8qO0o=", "CCoHY");
      configKeys[intConstants[3]] = decodeXorString("HSwmFlsBJCAXHBk3fAwWGSs=", "vEReu");
      configKeys[intConstants[4]] = decodeXorString("Bw8XG0UbBxEaAgMUTR8ODRYMBg==", "lfchk");
      configKeys[intConstants[5]] = decodeXorString("ATEsPFQdOSo9EwUqdjgfCyg3IVcEOTUq", "jXXOz");
      configKeys[intConstants[6]] = decodeXorString("KS0sKWw1JSooKy02digtJmk2Oy8n", "BDXZB");
      configKeys[intConstants[7]] = decodeXorString("JS0eBWQ5JRgEIyE2RBQlOWkEFycr", "NDjvJ");
      configKeys[intConstants[8]] = decodeXorString("GQQdCksFDBsLDB0fRxgXAAIeCg==", "rmiye");
      configKeys[intConstants[9]] = decodeXorString("JjwjK1w6NCUqGyIneTkAPzogdRwsODI=", "MUWXr");
      configKeys[intConstants[10]] = decodeXorString("LwYtKkAzDisrBysddzELKAI8LQ==", "DoYYn");
      configKeys[intConstants[11]] = decodeXorString("GjsiKUMGMyQoBB4geDIIHT8zLkAfMzs/", "qRVZm");
      configKeys[intConstants[12]] = decodeXorString("DB0ZGFsQFR8ZHAgGQwgdAgcZGxkGAAg=", "gtmku");
      configKeys[intConstants[13]] = decodeXorString("GwIRPU0HChc8Ch8ZSy0LFRgRPg8RHwBjDREGAA==", "pkeNc");
      configKeys[intConstants[14]] = decodeXorString("CBwNA0YUFAsCAQwHVxwNBBIQHg8Q", "cuyph");
      configKeys[intConstants[15]] = decodeXorString("Oz4RKV4nNhcoGT8lSzYVNzAMNBcjegs7HTU=", "PWeZp");
      configKeys[intConstants[16]] = decodeXorString("Pw4YOn0jBh47OjsVQis8OxMf", "TglIS");
      configKeys[intConstants[17]] = decodeXorString("GgUWBGcGDRAFIB4eTBUmHhgRWicQAQc=", "qlbwI");
      configKeys[intConstants[18]] = decodeXorString("MhE+F2QuGTgWIzYKZAMjLx0k", "YxJdJ");
      configKeys[intConstants[19]] = decodeXorString("Vj8YICQaN08=", "sOjEB");
      configKeys[intConstants[20]] = decodeXorString("Iic9OEk+Lzs5DiY8ZywOPysnZhQmOycv", "INIKg");
      configKeys[intConstants[21]] = decodeXorString("ExgYMX0ZAw8qNgpfBSE8Fg==", "xqlBS");
      configKeys[intConstants[22]] = decodeXorString("GxQJWS4CFlcWNwgKHAU=", "kbywE");
      configKeys[intConstants[23]] = decodeXorString("KSA+J1cjOyk8HDBnPTEYMiYk", "BIJTy");
      configKeys[intConstants[24]] = decodeXorString("BS4jKlsPNTQxEBxpIDwUHig5dBsPKjI=", "nGWYu");
      configKeys[intConstants[25]] = decodeXorString("MSEcOFc7OgsjHChmGiQddyYJJhw=", "ZHhKy");
      configKeys[intConstants[26]] = decodeXorString("AiYXC1gIPQAQExthARcBRCECFRM=", "iOcxv");
      configKeys[intConstants[27]] = decodeXorString("AS0CGF0LNhUDFhhqFxkBBTMF", "jDvks");
      configKeys[intConstants[28]] = decodeXorString("ISs8KWwrMCsyJzhsKSgwJTVlNCMnJw==", "JBHZB");
      configKeys[intConstants[29]] = decodeXorString("HR0AKUkXBhcyAgRaHD8LGxEA", "vttZg");
      configKeys[intConstants[30]] = decodeXorString("CgUFO1oAHhIgERNCGS0YDAkFZRoAARQ=", "alqHt");
      configKeys[intConstants[31]] = decodeXorString("LAgfAUsmEwgaADVPCBoANBUbHgQzBA==", "Gakre");
      configKeys[intConstants[32]] = decodeXorString("GS4eGWUTNQkCLgBpCQIuATMaBioGIkcEKh8i", "rGjjK");
      configKeys[intConstants[33]] = decodeXorString("Lj4bI0AkJQw4Czd5AzUJIj4BNx0=", "EWoPn");
      configKeys[intConstants[34]] = decodeXorString("Hg4QO3cUFQcgPAdJCC0+Eg4KLypYCQUlPA==", "ugdHY");
      configKeys[intConstants[35]] = decodeXorString("Mg0zGXg4FiQCMytKJQU5LRc=", "YdGjV");
      configKeys[intConstants[36]] = decodeXorString("EiwDP3YYNxQkPQtrFSM3DTZaIjkUIA==", "yEwLX");
      configKeys[intConstants[37]] = decodeXorString("EyAGNkEZOxEtCgpnFSwZHSc=", "xIrEo");
      configKeys[intConstants[38]] = decodeXorString("QDojKy8MMnQ=", "eJQNI");
      configKeys[intConstants[0]] = decodeXorString("Ox8aJWgxBA0+IyJYCT8wNRhDJSklGAo=", "PvnVF");
      configKeys[intConstants[39]] = decodeXorString("CR8VCUcDBAISDBBYEx8PFwUEHg==", "bvazi");
      configKeys[intConstants[40]] = decodeXorString("UB0XDRYcFUA=", "umehp");
      configKeys[intConstants[41]] = decodeXorString("PAwOEnk2FxkJMiVLCAQxIhYfBXokCg8PMw==", "WezaW");
      configKeys[intConstants[42]] = decodeXorString("MyI8BUEzJSERByxlIRUANg==", "XKHvo");
      configKeys[intConstants[43]] = decodeXorString("NDceQj0tNUAHOC0mBhg=", "DAnlV");
      configKeys[intConstants[44]] = decodeXorString("BCM4HmYEJCUKIBtkOwgpHyUi", "oJLmH");
      configKeys[intConstants[45]] = decodeXorString("LgIkB0EuBTkTBzFFJxEONQQ+WQEkBjU=", "EkPto");
      configKeys[intConstants[46]] = decodeXorString("EzkWFWsTPgsBLQx+EAkhVT4DCyA=", "xPbfE");
      configKeys[intConstants[47]] = decodeXorString("AhgNOH0CHxAsOx1fES4/BBQN", "iqyKS");
      configKeys[intConstants[48]] = decodeXorString("Pi84Imo+KCU2LCFoLj4zeCgtPCE=", "UFLQD");
      configKeys[intConstants[49]] = decodeXorString("GgsRB0oaDAwTDAVMBAYWHhUW", "qbetd");
      configKeys[intConstants[50]] = decodeXorString("PiIhOFQ+JTwsEiFlNDkIOjx4JRs4Lg==", "UKUKz");
      configKeys[intConstants[51]] = decodeXorString("OzgsFmc7PzECISR/MAAlPTQsSCcxPD0=", "PQXeI");
      configKeys[intConstants[52]] = decodeXorString("Pj82KUo+OCs9DCF4ITIBJiIyNgUhMw==", "UVBZd");
      configKeys[intConstants[53]] = decodeXorString("PygRGXo/LwwNPCBvBgIxJzUVBjUgJEgENTkk", "TAejT");
      configKeys[intConstants[54]] = decodeXorString("AxkxEHcDHiwEMRxeKQY+DxkrBCo=", "hpEcY");
      configKeys[intConstants[55]] = decodeXorString("Pjw7Pmw+OyYqKiF7IyglMjwhKjF4Oy4gJw==", "UUOMB");
      configKeys[intConstants[56]] = decodeXorString("OSQOEWk5IxMFLyZjGA0oJj4=", "RMzbG");
      configKeys[intConstants[57]] = decodeXorString("OwE8Emo7BiEGLCRGKg4rJBtlDyU9DQ==", "PhHaD");
      configKeys[intConstants[58]] = decodeXorString("JCQwO0okIy0vDDtjIyESKiM=", "OMDHd");
      configKeys[intConstants[59]] = decodeXorString("VTIYNTIZOk8=", "pBjPT");
      configKeys[intConstants[60]] = decodeXorString("GSotOGwZLTAsKgZtPiI0Fy10OC0HLT0=", "rCYKB");
      configKeys[intConstants[61]] = decodeXorString("ADo9AHwAPSAUOh99OxY0HiAsFw==", "kSIsR");
      configKeys[intConstants[62]] = decodeXorString("bgUnFT4iDXA=", "KuUpX");
      configKeys[intConstants[63]] = decodeXorString("MQc7PkMxACYqBS5APSgLLx0qKUApATojCQ==", "ZnOMm");
      configKeys[intConstants[64]] = decodeXorString("DAYsBFoEBzkaBA4ANlkdBAA2", "goXwt");
      configKeys[intConstants[65]] = decodeXorString("JT4ddjI8PEM7MTQlHTE2Ow==", "UHmXY");
      configKeys[intConstants[66]] = decodeXorString("IyskHnQrKjEAKiEtPkMtLSMgAjQ=", "HBPmZ");
      configKeys[intConstants[67]] = decodeXorString("DwYgOn4HBzUkIA0AOmcnAQ4kJj5JATUkNQ==", "doTIP");
      configKeys[intConstants[68]] = decodeXorString("HioyFlgWKycIBhwsKEsEGidrCxcYJg==", "uCFev");
      configKeys[intConstants[69]] = decodeXorString("Bh0dEUEOHAgPHwQbB0wNAgNEDA4AEQ==", "mtibo");
      configKeys[intConstants[70]] = decodeXorString("BRo4PH8NGy0iIQccImEwHAEjOCI=", "nsLOQ");
      configKeys[intConstants[71]] = decodeXorString("BCwwJHwMLSU6IgYqKnkzHTcrIH8BJCky", "oEDWR");
      configKeys[intConstants[72]] = decodeXorString("Gg4YEkUSDw0MGxgIAk8DFAsBBB8=", "qglak");
      configKeys[intConstants[73]] = decodeXorString("MQsiAEI5CjceHDMNOF0EPw47Fhh3DDceCQ==", "ZbVsl");
      configKeys[intConstants[74]] = decodeXorString("Axo4GkgLGy0EFgEcIkcFABY/HRYEEjgM", "hsLif");
      configKeys[intConstants[75]] = decodeXorString("HicbImQWJg48OhwhAX8pHSscJToZLxs0ZxsvAjQ=", "uNoQJ");
      configKeys[intConstants[76]] = decodeXorString("CRstMn4BGjgsIAsdN288BxU+KD4FAQ==", "brYAP");
      configKeys[intConstants[77]] = decodeXorString("LR0jAm8lHDYcMS8bOV8tIxMwGC8hB3ofICsR", "FtWqA");
      configKeys[intConstants[78]] = decodeXorString("Lj0yBkImPCcYHCw7KFsOKjsyBg==", "ETFul");
      configKeys[intConstants[79]] = decodeXorString("KT49N0AhPygpHis4J2oMLTg9N0MsNiQh", "BWIDn");
      configKeys[intConstants[80]] = decodeXorString("EhANK2oaERg1NBAWF3YjEA8cNg==", "yyyXD");
      configKeys[intConstants[81]] = decodeXorString("TxEgLTwDGXc=", "jaRHZ");
      configKeys[intConstants[82]] = decodeXorString("PzM9MkU3MigsGz01J28MPSwsL0YnNTwvDw==", "TZIAk");
      configKeys[intConstants[83]] = decodeXorString("KAUGF10gBBMJAyoDHEoBJgoHFxYn", "Clrds");
      configKeys[intConstants[84]] = decodeXorString("dRoKHyo5El0=", "PjxzL");
      configKeys[intConstants[85]] = decodeXorString("IA4kAmkoDzEcNyIIPl81LgElAiIvSiMeMiUD", "KgPqG");
   }

   private static void initIntConstants() {
      intConstants = new int[87];
      // '&', the alternate colour code character
      intConstants[0] = 38;
      intConstants[1] = 0;
      intConstants[2] = 1;
      intConstants[3] = 2;
      intConstants[4] = 3;
      intConstants[5] = 4;
      intConstants[6] = 5;
      intConstants[7] = 6;
      intConstants[8] = 7;
      intConstants[9] = 8;
      intConstants[10] = 9;
      intConstants[11] = 10;
      intConstants[12] = 11;
      intConstants[13] = 12;
      intConstants[14] = 13;
      intConstants[15] = 14;
      intConstants[16] = 15;
      intConstants[17] = 16;
      intConstants[18] = 17;
      intConstants[19] = 18;
      intConstants[20] = 19;
      intConstants[21] = 20;
      intConstants[22] = 21;
      intConstants[23] = 22;
      intConstants[24] = 23;
      intConstants[25] = 24;
      intConstants[26] = 25;
      intConstants[27] = 26;
      intConstants[28] = 27;
      intConstants[29] = 28;
      intConstants[30] = 29;
      intConstants[31] = 30;
      intConstants[32] = 31;
      intConstants[33] = 32;
      intConstants[34] = 33;
      intConstants[35] = 34;
      intConstants[36] = 35;
      intConstants[37] = 36;
      intConstants[38] = 37;
      intConstants[39] = 39;
      intConstants[40] = 40;
      intConstants[41] = 41;
      intConstants[42] = 42;
      intConstants[43] = 43;
      intConstants[44] = 44;
      intConstants[45] = 45;
      intConstants[46] = 46;
      intConstants[47] = 47;
      intConstants[48] = 48;
      intConstants[49] = 49;
      intConstants[50] = 50;
      intConstants[51] = 51;
      intConstants[52] = 52;
      intConstants[53] = 53;
      intConstants[54] = 54;
      intConstants[55] = 55;
      intConstants[56] = 56;
      intConstants[57] = 57;
      intConstants[58] = 58;
      intConstants[59] = 59;
      intConstants[60] = 60;
      intConstants[61] = 61;
      intConstants[62] = 62;
      intConstants[63] = 63;
      intConstants[64] = 64;
      intConstants[65] = 65;
      intConstants[66] = 66;
      intConstants[67] = 67;
      intConstants[68] = 68;
      intConstants[69] = 69;
      intConstants[70] = 70;
      intConstants[71] = 71;
      intConstants[72] = 72;
      intConstants[73] = 73;
      intConstants[74] = 74;
      intConstants[75] = 75;
      intConstants[76] = 76;
      intConstants[77] = 77;
      intConstants[78] = 78;
      intConstants[79] = 79;
      intConstants[80] = 80;
      intConstants[81] = 81;
      intConstants[82] = 82;
      intConstants[83] = 83;
      intConstants[84] = 84;
      intConstants[85] = 85;
      intConstants[86] = 86;
   }
}
