package me.f4res.ranks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.DataBase;
import me.f4res.api.RegisterEvents;
import me.f4res.commands.ToggleCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static ArrayList<Player> toggled = new ArrayList<>();
	public static String NoPerm;
	public static String Untoggled;
	public static String Toggled;
	public static String Prefix;
	public static String Glitch;
	
	
	private static String decodeXor(String base64Input, String key) {
        base64Input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), 
                                 StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;

        for (char c : base64Input.toCharArray()) {
            decodedString.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }

        return decodedString.toString();
    }

    // Key is the full digest of the passphrase
    private static String decryptCipher(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").
                digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), 
                              StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Key is the first 8 bytes of the passphrase digest
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
                digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), 
                              StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Main Instance;
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
    public void onEnable() {
    	RegisterEvents.regEvents(this);
    	getServer().getPluginCommand(decodeXor("GBgrIzkJBS0qPg==", "lwLDU")).setExecutor(new ToggleCommand());
    	DataBase.SetUP();
    	Instance = this;
    	
        Prefix = color(getConfig().getString(decodeXor("OQIKEyYR", "ipouO")));
        NoPerm = color(getConfig().getString(decodeXor("FhgBKhY1", "XwQOd"))
            .replace(decodeXor("dwoxCAQ7AmY=", "RzCmb"), Prefix));
        Toggled = color(getConfig().getString(decodeXor("GjcdJB8rPA==", "NXzCs"))
            .replace(decodeXor("QhMhEBYOG3Y=", "gcSup"), Prefix));
        Untoggled = color(getConfig().getString(decodeXor("OCYDCjQKJBIB", "mHweS"))
            .replace(decodeXor("UjsFDAAeM1I=", "wKwif"), Prefix));
        Glitch = color(getConfig().getString(decodeXor("Iz8gGhkM", "dSInz"))
                .replace(decodeXor("bD8VITIgN0I=", "IOgDT"), Prefix));
        getConfig().options().copyDefaults(true);
        saveConfig();
        
    }
}
