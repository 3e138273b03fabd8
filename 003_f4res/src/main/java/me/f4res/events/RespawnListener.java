package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RespawnListener implements Listener {
    private static String[] messages;
    private static int[] numbers;

    static {
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        RespawnListener.numbers = new int[5];

        RespawnListener.numbers[0] = (0xB1 ^ 0x8D) & ~(0xEA ^ 0xD6);
        RespawnListener.numbers[1] = 0x25 ^ 0x03;
        RespawnListener.numbers[2] = 0xDE ^ 0xDF;
        RespawnListener.numbers[3] = 0xEB ^ 0xE9;
        RespawnListener.numbers[4] = 0x65 ^ 0x63;
    }

    private static void initStringTable() {
        RespawnListener.messages = new String[RespawnListener.numbers[3]];
        RespawnListener.messages[RespawnListener.numbers[0]] = decodeXor("Oj0oOhd9Ojk2Fg==", "SIMWd");
        RespawnListener.messages[RespawnListener.numbers[2]] = decodeXor("JBETITtjAxMtPCUABA==", "MevLH");
    }

    @EventHandler
    public void onRespawn(final PlayerRespawnEvent event) {
        final Player player = event.getPlayer();
        player.setGameMode(GameMode.ADVENTURE);
        player.getInventory().clear();
        player.setLevel(RespawnListener.numbers[0]);

        final ItemStack netherStar = new ItemStack(Material.NETHER_STAR);
        final ItemMeta netherStarMeta = netherStar.getItemMeta();
        netherStarMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) RespawnListener.numbers[1],
                Main.Instance.getConfig().getString(RespawnListener.messages[RespawnListener.numbers[0]])));
        netherStar.setItemMeta(netherStarMeta);

        "".length();
        final ItemStack feather = new ItemStack(Material.FEATHER);
        final ItemMeta featherMeta = feather.getItemMeta();
        featherMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) RespawnListener.numbers[1],
                Main.Instance.getConfig().getString(RespawnListener.messages[RespawnListener.numbers[2]])));
        feather.setItemMeta(featherMeta);

        "".length();

        player.getInventory().setItem(RespawnListener.numbers[3], netherStar);
        player.getInventory().setItem(RespawnListener.numbers[4], feather);
    }

    private static boolean isLess(final int first, final int second) {
        return first < second;
    }

    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keychar = key.toCharArray();
        int j = RespawnListener.numbers[0];

        for (final char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keychar[j % keychar.length]));

            "".length();
            j++;
        }
        return String.valueOf(sb);
    }
}
