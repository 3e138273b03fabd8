package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Spectate implements CommandExecutor
{
    ArrayList<String> spec = new ArrayList<String>();
    
    public boolean onCommand(final CommandSender sender, final Command command, final String s, final String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        final Player player = (Player)sender;
        if (command.getName().equalsIgnoreCase(decodeXor("BRsBKAEXHwE=", "vkdKu"))) {
            if (spec.contains(player.getName())){
                if (Main.Instance.getConfig().getInt(decodeXor("MTwSNAdsNA==", "BLsCi")) == -300) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(decodeXor("Ow47BxYxDjtaGTlGOwQWIQU=", "VkHtw")).replace(decodeXor("SRkqKCMFEX0=", "liXME"), Main.prefix)));
                    return true;
                }
                final Location loc = new Location(player.getWorld(), Main.Instance.getConfig().getInt(decodeXor("KyM7EAd2Kw==", "XSZgi")), Main.Instance.getConfig().getInt(decodeXor("GyECIgBGKA==", "hQcUn")), Main.Instance.getConfig().getInt(decodeXor("Mj8NBwdvNQ==", "AOlpi")), Main.Instance.getConfig().getInt(decodeXor("BgAgHy1bCSAf", "upAhC")), Main.Instance.getConfig().getInt(decodeXor("BSYFBjlYJg0FNB4=", "vVdqW")));
                player.teleport(loc);
                spec.remove(player.getName());
                for (final Player online : Bukkit.getOnlinePlayers()) {
                    online.showPlayer(player);
                }
                player.setAllowFlight(false);
                player.removePotionEffect(PotionEffectType.SPEED);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(decodeXor("PAc0MRk2BzRsCyEHJDYZJQdqLR43", "QbGBx")).replace(decodeXor("SwEdFw4HCUo=", "nqorh"), Main.prefix)));
                player.getInventory().clear();
                final ItemStack netherStar = new ItemStack(Material.NETHER_STAR);
                final ItemMeta netherStarMeta = netherStar.getItemMeta();
                netherStarMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(decodeXor("KiwUPyZtKwUzJw==", "CXqRU"))));
                netherStar.setItemMeta(netherStarMeta);
                final ItemStack feather = new ItemStack(Material.FEATHER);
                final ItemMeta featherMeta = feather.getItemMeta();
                featherMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(decodeXor("GCcdNTBfNR05Nxk2Cg==", "qSxXC"))));
                feather.setItemMeta(featherMeta);
                player.getInventory().setItem(2, netherStar);
                player.getInventory().setItem(6, feather);
                player.updateInventory();
            }else{
                if (Main.Instance.getConfig().getInt(decodeXor("Czs3GSZWMw==", "xKVnH")) == -300) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(decodeXor("DCchAS8GJyFcIA5vIQIvFiw=", "aBRrN")).replace(decodeXor("bxofDwojEkg=", "Jjmjl"), Main.prefix)));
                    return true;
                }
                final Location loc = new Location(player.getWorld(), Main.Instance.getConfig().getInt(decodeXor("IAAnIiR9CA==", "SpFUJ")), Main.Instance.getConfig().getInt(decodeXor("JTsgIAh4Mg==", "VKAWf")), Main.Instance.getConfig().getInt(decodeXor("FRsoJTtIEQ==", "fkIRU")),Main.Instance.getConfig().getInt(decodeXor("Ohw7FjxnFTsW", "IlZaR")), Main.Instance.getConfig().getInt(decodeXor("AjUCDSRfNQoOKRk=", "qEczJ")));
                player.teleport(loc);
                spec.add(player.getName());
                for (final Player online : Bukkit.getOnlinePlayers()) {
                    online.hidePlayer(player);
                    
                }
                player.setAllowFlight(true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000000, 2));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(decodeXor("Ji0xGQwsLTFEHjstIR4MPy1vBQM=", "KHBjm")).replace(decodeXor("TwEiPxcDCXU=", "jqPZq"), Main.prefix)));
                player.getInventory().clear();
                final ItemStack feather = new ItemStack(Material.FEATHER);
                final ItemMeta featherMeta = feather.getItemMeta();
                featherMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(decodeXor("LDgsJDprPzksKjEtPSxkIykoPSEgPg==", "ELIII"))));
                feather.setItemMeta(featherMeta);
                player.getInventory().setItem(8, feather);
                player.updateInventory();
            }
        }
        return true;
    }
    // Decrypts Base64 DES ciphertext; the key is the first 8 bytes of the password's digest.
    private static String decryptDes(String s, String key) {
        try {
            MessageDigest m = MessageDigest.getInstance("");
            byte[] digestOfPassword = m.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);

            SecretKeySpec key1 = new SecretKeySpec(keyBytes, "DES");
            Cipher decipher = Cipher.getInstance("DES");
            decipher.init(2, key1);

            byte[] message = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
            return new String(decipher.doFinal(message), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // Decrypts Base64 ciphertext using the full digest of the password as key.
    private static String decryptDefaultCipher(String s, String key) {
        try {
            MessageDigest m = MessageDigest.getInstance("");
            byte[] digestOfPassword = m.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key1 = new SecretKeySpec(digestOfPassword, "");
            Cipher decipher = Cipher.getInstance("");
            decipher.init(2, key1);

            byte[] message = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
            return new String(decipher.doFinal(message), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // Base64-decodes the text, then XORs each char with the repeating key.
    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keychars = key.toCharArray();
        int ii = 0;
        char[] chars = s.toCharArray();
        int length = chars.length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            builder.append((char)(c ^ keychars[ii % keychars.length]));
            ++ii;
        }

        return String.valueOf(builder);
    }
    
}
