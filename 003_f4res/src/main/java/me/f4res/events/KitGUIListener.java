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
      configKeys[intConstants[1]] = decryptDesString("", "");
      configKeys[intConstants[2]] = decodeXorString("", "");
      configKeys[intConstants[3]] = decryptHashedKeyString("", "");
      configKeys[intConstants[4]] = decryptDesString("", "");
      configKeys[intConstants[5]] = decodeXorString("", "");
      configKeys[intConstants[6]] = decryptHashedKeyString("", "");
      configKeys[intConstants[7]] = decryptDesString("", "");
      configKeys[intConstants[8]] = decryptDesString("", "");
      configKeys[intConstants[9]] = decryptDesString("", "");
      configKeys[intConstants[10]] = decryptDesString("", "");
      configKeys[intConstants[11]] = decryptDesString("", "");
      configKeys[intConstants[12]] = decryptHashedKeyString("", "");
      configKeys[intConstants[13]] = decodeXorString("", "");
      configKeys[intConstants[14]] = decryptDesString("", "");
      configKeys[intConstants[15]] = decryptDesString("", "");
      configKeys[intConstants[16]] = decryptHashedKeyString("", "");
      configKeys[intConstants[17]] = decryptDesString("", "");
      configKeys[intConstants[18]] = decryptDesString("", "");
      configKeys[intConstants[19]] = decodeXorString("", "");
      configKeys[intConstants[20]] = decryptDesString("", "");
      configKeys[intConstants[21]] = decryptHashedKeyString("", "");
      configKeys[intConstants[22]] = decryptDesString("", "");
      configKeys[intConstants[23]] = decodeXorString("", "");
      configKeys[intConstants[24]] = decryptHashedKeyString("", "");
      configKeys[intConstants[25]] = decodeXorString("", "");
      configKeys[intConstants[26]] = decryptHashedKeyString("", "");
      configKeys[intConstants[27]] = decodeXorString("", "");
      configKeys[intConstants[28]] = decryptHashedKeyString("", "");
      configKeys[intConstants[29]] = decryptDesString("", "");
      configKeys[intConstants[30]] = decryptHashedKeyString("", "");
      configKeys[intConstants[31]] = decryptHashedKeyString("", "");
      configKeys[intConstants[32]] = decryptHashedKeyString("", "");
      configKeys[intConstants[33]] = decryptDesString("", "");
      configKeys[intConstants[34]] = decryptHashedKeyString("", "");
      configKeys[intConstants[35]] = decodeXorString("", "");
      configKeys[intConstants[36]] = decryptDesString("", "");
      configKeys[intConstants[37]] = decryptHashedKeyString("", "");
      configKeys[intConstants[38]] = decodeXorString("", "");
      configKeys[intConstants[0]] = decodeXorString("", "");
      configKeys[intConstants[39]] = decryptDesString("", "");
      configKeys[intConstants[40]] = decodeXorString("", "");
      configKeys[intConstants[41]] = decryptHashedKeyString("", "");
      configKeys[intConstants[42]] = decodeXorString("", "");
      configKeys[intConstants[43]] = decryptHashedKeyString("", "");
      configKeys[intConstants[44]] = decryptDesString("", "");
      configKeys[intConstants[45]] = decodeXorString("", "");
      configKeys[intConstants[46]] = decodeXorString("", "");
      configKeys[intConstants[47]] = decryptDesString("", "");
      configKeys[intConstants[48]] = decodeXorString("", "");
      configKeys[intConstants[49]] = decryptDesString("", "");
      configKeys[intConstants[50]] = decodeXorString("", "");
      configKeys[intConstants[51]] = decodeXorString("", "");
      configKeys[intConstants[52]] = decryptHashedKeyString("", "");
      configKeys[intConstants[53]] = decryptHashedKeyString("", "");
      configKeys[intConstants[54]] = decryptDesString("", "");
      configKeys[intConstants[55]] = decodeXorString("", "");
      configKeys[intConstants[56]] = decryptHashedKeyString("", "");
      configKeys[intConstants[57]] = decodeXorString("", "");
      configKeys[intConstants[58]] = decodeXorString("", "");
      configKeys[intConstants[59]] = decodeXorString("", "");
      configKeys[intConstants[60]] = decryptHashedKeyString("", "");
      configKeys[intConstants[61]] = decryptDesString("", "");
      configKeys[intConstants[62]] = decryptHashedKeyString("", "");
      configKeys[intConstants[63]] = decryptHashedKeyString("", "");
      configKeys[intConstants[64]] = decryptHashedKeyString("", "");
      configKeys[intConstants[65]] = decryptDesString("", "");
      configKeys[intConstants[66]] = decodeXorString("", "");
      configKeys[intConstants[67]] = decodeXorString("", "");
      configKeys[intConstants[68]] = decryptDesString("", "");
      configKeys[intConstants[69]] = decryptDesString("", "");
      configKeys[intConstants[70]] = decodeXorString("", "");
      configKeys[intConstants[71]] = decryptDesString("", "");
      configKeys[intConstants[72]] = decryptDesString("", "");
      configKeys[intConstants[73]] = decryptDesString("", "");
      configKeys[intConstants[74]] = decodeXorString("", "");
      configKeys[intConstants[75]] = decryptDesString("", "");
      configKeys[intConstants[76]] = decryptDesString("", "");
      configKeys[intConstants[77]] = decryptHashedKeyString("", "");
      configKeys[intConstants[78]] = decryptDesString("", "");
      configKeys[intConstants[79]] = decryptHashedKeyString("", "");
      configKeys[intConstants[80]] = decryptHashedKeyString("", "");
      configKeys[intConstants[81]] = decryptHashedKeyString("", "");
      configKeys[intConstants[82]] = decodeXorString("", "");
      configKeys[intConstants[83]] = decryptDesString("", "");
      configKeys[intConstants[84]] = decryptHashedKeyString("", "");
      configKeys[intConstants[85]] = decryptDesString("", "");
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
