package me.f4res.events;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener
{
	private static int[] constants;
	private static String[] messages;

	static {
		initConstants();
		initMessages();
	}

	private static void initMessages() {
		messages = new String[constants[6]];
		messages[constants[1]] = decodeXor("MRMiGhh2FDMWGQ==", "XgGwk");
		messages[constants[2]] = decodeXor("Di8B", "eFuMj");
		messages[constants[3]] = decodeXor("LBkVKiRrCxUmIy0IAg==", "EmpGW");
		messages[constants[4]] = decodeXor("Oxc3Kxx8ECIjDCYCJiNCNAYzMgc3EQ==", "RcRFo");
		messages[constants[5]] = decodeXor("HxIfEQ0NFh8=", "lbzry");
	}

	private static void initConstants() {
		constants = new int[8];
		constants[0] = (0xa3 ^ 0x85);
		constants[1] = 0;
		constants[2] = (0 ^ " ".length());
		constants[3] = (0 ^ "  ".length());
		constants[4] = (0 ^ "   ".length());
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 8;
	}

	private static String decryptDes(String text, String salt) {
		try {
			SecretKeySpec secret = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(salt.getBytes(java.nio.charset.StandardCharsets.UTF_8)), constants[7]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], secret);
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Decodes a Base64 string and XORs it with the repeating key
	private static String decodeXor(String text, String salt) {
		text = new String(Base64.getDecoder().decode(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = salt.toCharArray();

		for (int i = constants[1], j = constants[1]; i < text.toCharArray().length; i++, j++) {
			result.append((char) (text.toCharArray()[i] ^ keyChars[j % keyChars.length]));
		}
		return result.toString();
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e)  
	{
        final Player p = e.getPlayer();

        if(!notSame(( e.getAction()), (Action.RIGHT_CLICK_AIR)) || !notSame(( e.getAction()), (Action.RIGHT_CLICK_BLOCK)) || !notSame(( e.getAction()), (Action.LEFT_CLICK_AIR)) || isSame((e.getAction()), (Action.LEFT_CLICK_BLOCK)))
        {
            if(isTrue(p.getItemInHand().getType().equals(Material.NETHER_STAR) ? 1 : 0) && p.getItemInHand().getItemMeta().hasDisplayName() && isTrue(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes((char)(constants[0]),Main.Instance.getConfig().getString(messages[constants[1]]))) ? 1 : 0))
            {
            	p.performCommand(messages[constants[2]]);
            }
            
            if(isTrue(p.getItemInHand().getType().equals(Material.FEATHER) ? 1 : 0) && p.getItemInHand().getItemMeta().hasDisplayName() && (!isZero(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes((char)(constants[0]),Main.Instance.getConfig().getString(messages[constants[3]]))) ? 1 : 0) || isTrue(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes((char)(constants[0]),Main.Instance.getConfig().getString(messages[constants[4]]))) ? 1 : 0)))
            {
            	p.performCommand(messages[constants[5]]);
            }
        }
    }
	
    @EventHandler
	public void onTradeOpen(InventoryOpenEvent e)  
    {
    	if(isSame(e.getInventory().getType(), InventoryType.MERCHANT)) e.setCancelled(constants[2] != 0);
    }

	private static boolean notSame(Object o1, Object o2) {
		return o1 != o2;
	}

	private static boolean isSame(Object o1, Object o2) {
		return !(o1 != o2);
	}

	private static boolean isZero(int value) {
		return ((value - 0) < 1);
	}

	private static boolean isTrue(int value) {
		return ((value - 0) > 0);
	}
}
