package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.DataAPI;
import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreBoardListener implements Listener {
    private static final Map<UUID, Integer> scoreboardTasks = new HashMap<>();

    private static void cancelScoreboardTask(final Player player) {
        final Integer previous = scoreboardTasks.remove(player.getUniqueId());
        if (previous != null) {
            Bukkit.getScheduler().cancelTask(previous);
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    @EventHandler
    public void onRespawn(final PlayerRespawnEvent playerRespawnEvent) {
        final Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();
        "".length();
        if (((0xb1 ^ 0xc2 ^ (0x76 ^ 0xd)) & (" ".length() ^ (0x18 ^ 0x11) ^ -" ".length())) != 0) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Player player = iterator.next();
            updateSB(player);
        }
    }
    
    @EventHandler
    public void onQuit(final PlayerQuitEvent playerQuitEvent) {
        final Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();
        "".length();
        if (-" ".length() >= (0xbf ^ 0xbb)) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Player player = iterator.next();
            updateSB(player);
        }
        cancelScoreboardTask(playerQuitEvent.getPlayer());
    }
    
    public static void updateSB(final Player player) {
        try {
            cancelScoreboardTask(player);
            final int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.Instance, new Runnable() {
                private static int[] numbers;
                private static String[] strings;

                static {
                    initNumbers();
                    initStrings();
                }

                private static void initStrings() {
                    strings = new String[numbers[36]];
                    strings[numbers[0]] = decryptXor("RV0zDSEKBB8NNA==", "cjqhF");
                    strings[numbers[3]] = decryptXor("S2I4NhseMg==", "mZlDz");
                    strings[numbers[4]] = decryptXor("cVUUHSA+DDgdNQ==", "WbVxG");
                    strings[numbers[6]] = decryptXor("cDAOHCs+JS0H", "VQHuL");
                    strings[numbers[8]] = decryptXor("YGc9PCwqOQsz", "FUnWE");
                    strings[numbers[10]] = decryptXor("UAo9MDETHQo7", "vokUE");
                    strings[numbers[12]] = decryptXor("S1kdFwoIHSw=", "moXoz");
                    strings[numbers[14]] = decryptXor("Xgc5Nx0MAQY=", "xdtVn");
                    strings[numbers[16]] = decryptXor("RV4wNjAXDg==", "ckuZY");
                    strings[numbers[18]] = decryptXor("d2JuASE0MS0DCQ==", "QVHmm");
                    strings[numbers[19]] = decryptXor("EQMaATgABw4=", "aujcW");
                    strings[numbers[20]] = decryptXor("IDQiNTU=", "DAOXL");
                    strings[numbers[21]] = decryptXor("FjM3BiwHPzkGLUskMQAlAA==", "ePXtI");
                    strings[numbers[22]] = decryptXor("w61Sw5AVZWdHWlVlZ0daVWVnR1pVZQ==", "JjwxH");
                    strings[numbers[23]] = decryptXor("SEI=", "nstqJ");
                    strings[numbers[24]] = decryptXor("aRBOKCIqBx4hAw==", "OuhDq");
                    strings[numbers[25]] = decryptXor("VGYbPAgLNDkj", "rQKPi");
                    strings[numbers[26]] = decryptXor("ckIqIwo9GyB3", "TuEMf");
                    strings[numbers[27]] = decryptXor("UUE=", "wrRAP");
                    strings[numbers[28]] = decryptXor("aAp/AzchGg==", "NoYon");
                    strings[numbers[29]] = decryptXor("T1sfOCcFH25xbQg=", "ilTQK");
                    strings[numbers[30]] = decryptXor("flMKJCUsDD17ZH4H", "XdNAD");
                    strings[numbers[31]] = decryptXor("VGIlJgccIQZzTlQw", "rUuIn");
                    strings[numbers[32]] = decryptXor("XmMXGD0TbmU=", "xTEyS");
                    strings[numbers[33]] = decryptXor("cFo=", "VnNSe");
                    strings[numbers[34]] = decryptXor("XnFHNEtVa0x0S1VrTHRLVWtMdEs=", "xFaYf");
                    strings[numbers[35]] = decryptXor("KzYOMAE6OgAwAHYzDi0QPSc=", "XUaBd");
                }

                private static void initNumbers() {
                    numbers = new int[37];
                    numbers[0] = (0xae ^ 0x8b ^ (0xff ^ 0xb8)) & (0x3b ^ 0x2b ^ (0xb6 ^ 0xc4) ^ -" ".length());
                    numbers[1] = -(~0x51ab & 0x7fbf) & (~0x50c0 & 0x7fff);
                    numbers[2] = 0xb1 ^ 0x97;
                    numbers[3] = " ".length();
                    numbers[4] = "  ".length();
                    numbers[5] = ~0x40 & 0x2fc;
                    numbers[6] = "   ".length();
                    numbers[7] = ~0x33a0 & 0x37ec;
                    numbers[8] = 0xad ^ 0x80 ^ (0x73 ^ 0x5a);
                    numbers[9] = -(~0x16a0 & 0x1ea4) & (~0x220 & 0xfff);
                    numbers[10] = 0x52 ^ 0x6a ^ (0x57 ^ 0x6a);
                    numbers[11] = ~0x2803 & 0x2f6f;
                    numbers[12] = 0xa1 ^ 0xa7;
                    numbers[13] = -(~0xac0 & 0x3fc2) & (~0 & 0x3dfd);
                    numbers[14] = 0x6c ^ 0x77 ^ (0xb ^ 0x17);
                    numbers[15] = ~0x5410 & 0x5e9c;
                    numbers[16] = 36 + 99 - 38 + 59 ^ 96 + 19 - 3 + 36;
                    numbers[17] = -(~0x318 & 0x571a) & (~0x44 & 0x5ffd);
                    numbers[18] = 0x74 ^ 0x23 ^ (0xd7 ^ 0x89);
                    numbers[19] = 100 + 34 - 124 + 119 ^ 58 + 125 - 102 + 58;
                    numbers[20] = 0x5b ^ 0x50;
                    numbers[21] = 0x94 ^ 0x98;
                    numbers[22] = 0xb6 ^ 0xbb;
                    numbers[23] = 0x32 ^ 0x3c;
                    numbers[24] = 0x64 ^ 0x6b;
                    numbers[25] = 0x7d ^ 0x22 ^ (0x6a ^ 0x25);
                    numbers[26] = 0x5a ^ 0x4b;
                    numbers[27] = 0x33 ^ 0x21;
                    numbers[28] = 0xa2 ^ 0xbc ^ (0xcf ^ 0xc2);
                    numbers[29] = 5 ^ 0x11;
                    numbers[30] = 0xc3 ^ 0xaf ^ (0x36 ^ 0x4f);
                    numbers[31] = 4 ^ 0x12;
                    numbers[32] = 0xb5 ^ 0xa2;
                    numbers[33] = 0x80 ^ 0xae ^ (0x48 ^ 0x7e);
                    numbers[34] = 0x4e ^ 0x57;
                    numbers[35] = 45 + 52 - 79 + 121 ^ 38 + 112 - 15 + 10;
                    numbers[36] = 59 + 105 - 159 + 144 ^ 112 + 10 - 103 + 123;
                }
                
                @Override
                public void run() {
                    // rank label picked by point thresholds
                    String s = strings[numbers[0]];
                    if (isLessThan(DataAPI.getPoints(player.getName()), numbers[1])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[3]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[1])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[4]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[5])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[6]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[7])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[8]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[9])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[10]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[11])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[12]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[13])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[14]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[15])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[16]]);
                    }
                    if (isGreaterThan(DataAPI.getPoints(player.getName()), numbers[17])) {
                        s = ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[18]]);
                    }
                    final Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
                    final Objective registerNewObjective = scoreboard.registerNewObjective(strings[numbers[19]], strings[numbers[20]]);
                    registerNewObjective.setDisplaySlot(DisplaySlot.SIDEBAR);
                    registerNewObjective.setDisplayName(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[21]])));
                    final String points = String.valueOf(new StringBuilder().append(DataAPI.getPoints(player.getName())));
                    final String kills = String.valueOf(new StringBuilder().append(DataAPI.getKills(player.getName())));
                    final String deaths = String.valueOf(new StringBuilder().append(DataAPI.getDeaths(player.getName())));
                    registerNewObjective.getScore(strings[numbers[22]]).setScore(numbers[22]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[23]])).setScore(numbers[22]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[24]])).setScore(numbers[21]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[25]])).setScore(numbers[20]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[26]])).setScore(numbers[19]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], String.valueOf(new StringBuilder().append(Bukkit.getServer().getOnlinePlayers().size())))).setScore(numbers[18]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[27]])).setScore(numbers[16]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[28]])).setScore(numbers[14]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], String.valueOf(new StringBuilder(strings[numbers[29]]).append(kills)))).setScore(numbers[12]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], String.valueOf(new StringBuilder(strings[numbers[30]]).append(deaths)))).setScore(numbers[10]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], String.valueOf(new StringBuilder(strings[numbers[31]]).append(points)))).setScore(numbers[8]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], String.valueOf(new StringBuilder(strings[numbers[32]]).append(s)))).setScore(numbers[6]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[33]])).setScore(numbers[4]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], strings[numbers[34]])).setScore(numbers[3]);
                    registerNewObjective.getScore(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[35]]))).setScore(numbers[0]);
                    player.setScoreboard(scoreboard);
                }
                
                private static boolean isLessThan(final int n, final int n2) {
                    return n < n2;
                }
                
                private static String decryptXor(final String s, final String s2) {
                    final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                    final StringBuilder sb = new StringBuilder();
                    final char[] charArray = s2.toCharArray();
                    int n = numbers[0];
                    final char[] charArray2 = s3.toCharArray();
                    final int length = charArray2.length;
                    int n3 = numbers[0];
                    while (isLessThan(n3, length)) {
                        sb.append((char)(charArray2[n3] ^ charArray[n++ % charArray.length]));
                        "".length();
                        ++n3;
                        "".length();
                        if ("   ".length() != "   ".length()) {
                            return null;
                        }
                    }
                    return String.valueOf(sb);
                }
                
                private static boolean isGreaterThan(final int n, final int n2) {
                    return n > n2;
                }
                
                private static String decryptDes(final String s, final String s2) {
                    try {
                        final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), numbers[16]), "DES");
                        final Cipher instance = Cipher.getInstance("DES");
                        instance.init(numbers[4], secretKeySpec);
                        return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                    }
                }
                
                private static String decryptWithCipher(final String s, final String s2) {
                    try {
                        final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
                        final Cipher instance = Cipher.getInstance("");
                        instance.init(numbers[4], secretKeySpec);
                        return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                    }
                }
            }, 0L, 60L);
            if (taskId != -1) {
                scoreboardTasks.put(player.getUniqueId(), taskId);
            }
            "".length();
        }
        catch (Exception ex) {
            return;
        }
        "".length();
        if (" ".length() >= "   ".length()) {
            return;
        }
    }
    
    @EventHandler
    public void onJoin(final PlayerJoinEvent playerJoinEvent) {
        final Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();
        "".length();
        if ("  ".length() != "  ".length()) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Player player = iterator.next();
            updateSB(player);
        }
    }
    
    @EventHandler
    public void onDeath(final PlayerDeathEvent playerDeathEvent) {
        final Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();
        "".length();
        if ((117 + 140 - 179 + 94 ^ 82 + 95 - 87 + 78) <= 0) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Player player = iterator.next();
            updateSB(player);
        }
    }
}
