package me.f4res.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.ranks.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class DataBase {

	private static int[] intTable;
	private static String[] stringTable;
    public static Scoreboard sb;
    
    static {
    	initIntTable();
    	initStringTable();
    	sb = Bukkit.getScoreboardManager().getNewScoreboard();
    }

    public static void SetUP() {
    	if(isNull(sb.getTeam(stringTable[intTable[0]]))) {
    		sb.registerNewTeam(stringTable[intTable[1]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[2]]))) {
    		sb.registerNewTeam(stringTable[intTable[3]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[4]]))) {
    		sb.registerNewTeam(stringTable[intTable[5]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[6]]))) {
    		sb.registerNewTeam(stringTable[intTable[7]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[8]]))) {
    		sb.registerNewTeam(stringTable[intTable[9]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[10]]))) {
    		sb.registerNewTeam(stringTable[intTable[11]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[12]]))) {
    		sb.registerNewTeam(stringTable[intTable[13]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[14]]))) {
    		sb.registerNewTeam(stringTable[intTable[15]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[16]]))) {
    		sb.registerNewTeam(stringTable[intTable[17]]);
    	}
    	if(isNull(sb.getTeam(stringTable[intTable[18]]))) {
    		sb.registerNewTeam(stringTable[intTable[19]]);
    	}

        Team team = sb.getTeam(stringTable[intTable[20]]);
        team.setPrefix(Main.color(stringTable[intTable[21]]));

        team = sb.getTeam(stringTable[intTable[22]]);
        team.setPrefix(Main.color(stringTable[intTable[23]]));

        team = sb.getTeam(stringTable[intTable[24]]);
        team.setPrefix(Main.color(stringTable[intTable[25]]));

        team = sb.getTeam(stringTable[intTable[26]]);
        team.setPrefix(Main.color(stringTable[intTable[27]]));

        team = sb.getTeam(stringTable[intTable[28]]);
        team.setPrefix(Main.color(stringTable[intTable[29]]));

        team = sb.getTeam(stringTable[intTable[30]]);
        team.setPrefix(Main.color(stringTable[intTable[31]]));

        team = sb.getTeam(stringTable[intTable[32]]);
        team.setPrefix(Main.color(stringTable[intTable[33]]));

        team = sb.getTeam(stringTable[intTable[34]]);
        team.setPrefix(Main.color(stringTable[intTable[35]]));

        team = sb.getTeam(stringTable[intTable[36]]);
        team.setPrefix(Main.color(stringTable[intTable[37]]));

        team = sb.getTeam(stringTable[intTable[38]]);
        team.setPrefix(Main.color(stringTable[intTable[39]]));
    }

    public static void Rank(Player p) {
        p.setScoreboard(sb);

        if(isZero(p.hasPermission(stringTable[intTable[40]]) ? intTable[1] : intTable[0]) && isZero(p.isOp() ? intTable[1] : intTable[0])){
            // Players already in their team are left untouched
            if(isNonZero(p.hasPermission(stringTable[intTable[43]]) ? intTable[1] : intTable[0])){
                if(isNonZero(sb.getTeam(stringTable[intTable[44]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[45]]).addPlayer(p);
            } else if(isNonZero(p.hasPermission(stringTable[intTable[46]]) ? intTable[1] : intTable[0])) {
                if(isNonZero(sb.getTeam(stringTable[intTable[47]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[48]]).addPlayer(p);
            } else if(isNonZero(p.hasPermission(stringTable[intTable[49]]) ? intTable[1] : intTable[0])) {
                if(isNonZero(sb.getTeam(stringTable[intTable[50]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[51]]).addPlayer(p);
            } else if(isNonZero(p.hasPermission(stringTable[intTable[52]]) ? intTable[1] : intTable[0])) {
                if(isNonZero(sb.getTeam(stringTable[intTable[53]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[54]]).addPlayer(p);
            } else if(isNonZero(p.hasPermission(stringTable[intTable[55]]) ? intTable[1] : intTable[0])) {
                if(isNonZero(sb.getTeam(stringTable[intTable[56]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[57]]).addPlayer(p);
            } else if(isNonZero(p.hasPermission(stringTable[intTable[58]]) ? intTable[1] : intTable[0])) {
                if(isNonZero(sb.getTeam(stringTable[intTable[59]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[60]]).addPlayer(p);
            } else if(isNonZero(p.hasPermission(stringTable[intTable[61]]) ? intTable[1] : intTable[0])) {
                if(isNonZero(sb.getTeam(stringTable[intTable[62]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[63]]).addPlayer(p);
            } else if(isNonZero(p.hasPermission(stringTable[intTable[64]]) ? intTable[1] : intTable[0])) {
                if(isNonZero(sb.getTeam(stringTable[intTable[65]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[66]]).addPlayer(p);
            } else {
                if(isNonZero(sb.getTeam(stringTable[intTable[67]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                    return;
                sb.getTeam(stringTable[intTable[68]]).addPlayer(p);
            }
        } else {
            if(isNonZero(sb.getTeam(stringTable[intTable[41]]).getPlayers().contains(p) ? intTable[1] : intTable[0]))
                return;
            sb.getTeam(stringTable[intTable[42]]).addPlayer(p);
        }
        p.setScoreboard(sb);

    }

	private static String decrypt(String p, String q) {
        try {
            SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(q.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(intTable[2], k);
            return new String(c.doFinal(Base64.getDecoder().decode(p.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return null;
	}

    private static String desDecrypt(String p, String q) {
        try {
            byte[] k = Arrays.copyOf(MessageDigest.getInstance("").digest(q.getBytes(StandardCharsets.UTF_8)), intTable[8]);
            SecretKeySpec ks = new SecretKeySpec(k, "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(intTable[2], ks);
            return new String(c.doFinal(Base64.getDecoder().decode(p.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return null;
    }

	private static String xorDecode(String p, String q) {
        p = new String(Base64.getDecoder().decode(p.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder res = new StringBuilder();
        char[] kc = q.toCharArray();
        for(int i = intTable[0], j = intTable[0]; isLessThan(i, p.length()); i += intTable[1], j += intTable[1]) {
            res.append((char) (p.toCharArray()[i] ^ kc[j % kc.length]));
        }
        return String.valueOf(res);
    }
    
    private static boolean isZero(int i) {
    	return i == intTable[0];
    }
	
    private static boolean isNull(Object o) {
    	return o == null;
    }
    
    private static boolean isNonZero(int i) {
    	return i != intTable[0];
    }
    
    private static boolean isLessThan(int i, int j) {
    	return i < j;
    }

	private static void initStringTable() {
		stringTable = new String[intTable[69]];
		stringTable[intTable[0]] = xorDecode("V0UmMTcCBg==", "gtIFY");
		stringTable[intTable[1]] = xorDecode("ekg+NiEvCw==", "JyQAO");
		stringTable[intTable[2]] = xorDecode("Z1cXDiM+Cw==", "WevjN");
		stringTable[intTable[3]] = xorDecode("WHMZLDgBLw==", "hAxHU");
		stringTable[intTable[4]] = xorDecode("cloACCYnBQsdNTA=", "BidmP");
		stringTable[intTable[5]] = xorDecode("WGktMi8NNiYnPBo=", "hZIWY");
		stringTable[intTable[6]] = xorDecode("fF01IzMpGzk4OD4=", "LiXLW");
		stringTable[intTable[7]] = xorDecode("f3AvPRcqNiMmHD0=", "ODBRs");
		stringTable[intTable[8]] = xorDecode("RHopJioEKjM=", "tOACF");
		stringTable[intTable[9]] = xorDecode("W3QuJwMbJDQ=", "kAFBo");
		stringTable[intTable[10]] = xorDecode("X2ELOhgDMww9", "oWiOq");
		stringTable[intTable[11]] = xorDecode("W1oNAzoHCAoE", "klovS");
		stringTable[intTable[12]] = xorDecode("f1wyBj47HikMOQ==", "OkKiK");
		stringTable[intTable[13]] = xorDecode("Vn4uPSISPDU3JQ==", "fIWRW");
		stringTable[intTable[14]] = xorDecode("fl4IByM=", "NfeqS");
		stringTable[intTable[15]] = xorDecode("dmElBBY=", "FYHrf");
		stringTable[intTable[16]] = xorDecode("dkE6JSg=", "FxLLX");
		stringTable[intTable[17]] = xorDecode("UmAlIRc=", "bYSHg");
		stringTable[intTable[18]] = xorDecode("Q1oMFgoTHwQH", "rjhsl");
		stringTable[intTable[19]] = xorDecode("eXsdMiMpPhUj", "HKyWE");
		stringTable[intTable[20]] = xorDecode("fVosJTkoGQ==", "MkCRW");
		stringTable[intTable[21]] = xorDecode("XFBXCjUNChQUWlxQ", "zdqfz");
		stringTable[intTable[22]] = xorDecode("fEUzFA8lGQ==", "LwRpb");
		stringTable[intTable[23]] = xorDecode("SSonHAoGJ0ZeBA==", "oIfxg");
		stringTable[intTable[24]] = xorDecode("W1g8Ni4OBzcjPRk=", "kkXSX");
		stringTable[intTable[25]] = xorDecode("YQk0FyVnTRI=", "GkprS");
		stringTable[intTable[26]] = xorDecode("QVEnOCUUFysjLgM=", "qeJWA");
		stringTable[intTable[27]] = xorDecode("a2coIQVtc1c=", "MUeNa");
		stringTable[intTable[28]] = xorDecode("engSDCo6KAg=", "JMziF");
		stringTable[intTable[29]] = xorDecode("SRgvPCkfHBV5Yw4=", "oygYE");
		stringTable[intTable[30]] = xorDecode("fHUyGCQgJzUf", "LCPmM");
		stringTable[intTable[31]] = xorDecode("RQcOHRwPBikaVUUH", "cbLhu");
		stringTable[intTable[32]] = xorDecode("Q3sqKx0HOTEhGg==", "sLSDh");
		stringTable[intTable[33]] = xorDecode("bR4TIgxtGx44Gy5YbCs=", "KxJMy");
		stringTable[intTable[34]] = xorDecode("SF8GLBw=", "xgkZl");
		stringTable[intTable[35]] = xorDecode("f30vBxp5bVQ=", "YKbQJ");
		stringTable[intTable[36]] = xorDecode("U1o9KAA=", "ccKAp");
		stringTable[intTable[37]] = xorDecode("dgcHHBdwRTU=", "PcQUG");
		stringTable[intTable[38]] = xorDecode("V3UhPyMHMCku", "fEEZE");
		stringTable[intTable[39]] = xorDecode("dUU=", "SrHGR");
		stringTable[intTable[40]] = xorDecode("BgI/JRhaDCYgDgY=", "tcQNk");
		stringTable[intTable[41]] = xorDecode("Z2kcLykyKg==", "WXsXG");
		stringTable[intTable[42]] = xorDecode("RFIiECUREQ==", "tcMgK");
		stringTable[intTable[43]] = xorDecode("AhA8GCZeEDYePB4=", "pqRsU");
		stringTable[intTable[44]] = xorDecode("YkM0Cww7Hw==", "RqUoa");
		stringTable[intTable[45]] = xorDecode("XkAbAT8HHA==", "nrzeR");
		stringTable[intTable[46]] = xorDecode("ExIDDhlPFwgTDw0cHQAY", "asmej");
		stringTable[intTable[47]] = xorDecode("f3I1KxMqLT4+AD0=", "OAQNe");
		stringTable[intTable[48]] = xorDecode("YXcMIzo0KAc2KSM=", "QDhFL");
		stringTable[intTable[49]] = xorDecode("GxM0KD5HHzUnKBsTLiw/", "irZCM");
		stringTable[intTable[50]] = xorDecode("UW45PRQEKDUmHxM=", "aZTRp");
		stringTable[intTable[51]] = xorDecode("XHUfKwsJMxMwAB4=", "lArDo");
		stringTable[intTable[52]] = xorDecode("MzQ/KBhvPTQvGyQn", "AUQCk");
		stringTable[intTable[53]] = xorDecode("dlY4Jgs2BiI=", "FcPCg");
		stringTable[intTable[54]] = xorDecode("W0EjCRgbETk=", "ktKlt");
		stringTable[intTable[55]] = xorDecode("IQ8HDT99DBwPIDcLGw==", "SnifL");
		stringTable[intTable[56]] = xorDecode("Z24zMz07PDQ0", "WXQFT");
		stringTable[intTable[57]] = xorDecode("Ulg3MycOCjA0", "bnUFN");
		stringTable[intTable[58]] = xorDecode("EysfACRPMx4eIxQoFBk=", "aJqkW");
		stringTable[intTable[59]] = xorDecode("YXU9DiclNyYEIA==", "QBDaR");
		stringTable[intTable[60]] = xorDecode("XGMbCxkYIQABHg==", "lTbdl");
		stringTable[intTable[61]] = xorDecode("NzcJMjtrOxEp", "EVgYH");
		stringTable[intTable[62]] = xorDecode("RkwvFD0=", "vtBbM");
		stringTable[intTable[63]] = xorDecode("QXc8IxI=", "qOQUb");
		stringTable[intTable[64]] = xorDecode("JDkjExF4LiQI", "VXMxb");
		stringTable[intTable[65]] = xorDecode("W3g0EyU=", "kABzU");
		stringTable[intTable[66]] = xorDecode("dGwRGhU=", "DUgse");
		stringTable[intTable[67]] = xorDecode("a0UBEBQ7AAkB", "Zueur");
		stringTable[intTable[68]] = xorDecode("U3guKRMDPSY4", "bHJLu");
	}

	// Each slot holds its own index
	private static void initIntTable() {
		intTable = new int[70];
		intTable[0] = 0;
		intTable[1] = 1;
		intTable[2] = 2;
		intTable[3] = 3;
		intTable[4] = 4;
		intTable[5] = 5;
		intTable[6] = 6;
		intTable[7] = 7;
		intTable[8] = 8;
		intTable[9] = 9;
		intTable[10] = 10;
		intTable[11] = 11;
		intTable[12] = 12;
		intTable[13] = 13;
		intTable[14] = 14;
		intTable[15] = 15;
		intTable[16] = 16;
		intTable[17] = 17;
		intTable[18] = 18;
		intTable[19] = 19;
		intTable[20] = 20;
		intTable[21] = 21;
		intTable[22] = 22;
		intTable[23] = 23;
		intTable[24] = 24;
		intTable[25] = 25;
		intTable[26] = 26;
		intTable[27] = 27;
		intTable[28] = 28;
		intTable[29] = 29;
		intTable[30] = 30;
		intTable[31] = 31;
		intTable[32] = 32;
		intTable[33] = 33;
		intTable[34] = 34;
		intTable[35] = 35;
		intTable[36] = 36;
		intTable[37] = 37;
		intTable[38] = 38;
		intTable[39] = 39;
		intTable[40] = 40;
		intTable[41] = 41;
		intTable[42] = 42;
		intTable[43] = 43;
		intTable[44] = 44;
		intTable[45] = 45;
		intTable[46] = 46;
		intTable[47] = 47;
		intTable[48] = 48;
		intTable[49] = 49;
		intTable[50] = 50;
		intTable[51] = 51;
		intTable[52] = 52;
		intTable[53] = 53;
		intTable[54] = 54;
		intTable[55] = 55;
		intTable[56] = 56;
		intTable[57] = 57;
		intTable[58] = 58;
		intTable[59] = 59;
		intTable[60] = 60;
		intTable[61] = 61;
		intTable[62] = 62;
		intTable[63] = 63;
		intTable[64] = 64;
		intTable[65] = 65;
		intTable[66] = 66;
		intTable[67] = 67;
		intTable[68] = 68;
		intTable[69] = 69;
	}

}
