// The console of the stand-in server (not the real Minecraft server): it loads the plugin jars named as arguments
// into a Server, then reads one line at a time from standard input and plays the server and its players with it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

/**
 * Each input line is split on runs of spaces. A first word that is not a console verb is taken as
 * the name of an online player, and the second word as that player's action; a second word
 * starting with / sends the rest of the line as a command. A RuntimeException from a line, such as
 * a bad number, a missing word or an unknown name, is printed and reading goes on. The server
 * flushes after every line, blank ones included.
 */
public class Console {
    private static final String HELP = String.join("\n",
            "join NAME [op] [PERMISSION...] | perm NAME PERMISSION | quit NAME",
            "NAME /COMMAND [ARGS...] | NAME say TEXT... | NAME click SLOT | NAME hold SLOT | NAME use",
            "NAME kill VICTIM | NAME hit TARGET | NAME trade ENTITY | NAME fall|hunger|drop|pickup | NAME goto X Y Z",
            "block X Y Z MATERIAL | spawn TYPE X Y Z | entities | weather | tick [N] | show NAME");

    public static void main(String[] args) throws IOException {
        Server server = Server.start(Arrays.stream(args).map(File::new).toArray(File[]::new));
        server.print("[Server] Ready. Verbs:\n" + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; server.flush()) {
            if (!line.isBlank()) {
                try {
                    run(server, line.trim().split(" +"));
                } catch (RuntimeException e) {
                    server.print("[Console] " + e);
                }
            }
        }
    }

    static void run(Server server, String[] w) {
        switch (w[0]) {
            case "join":
                boolean op = w.length > 2 && w[2].equals("op");
                server.join(w[1], op, Arrays.copyOfRange(w, op ? 3 : 2, w.length));
                return;
            case "perm":
                player(server, w[1]).addPermission(w[2]);
                return;
            case "quit":
                server.quit(player(server, w[1]));
                return;
            case "block":
                server.getWorld().getBlockAt(i(w[1]), i(w[2]), i(w[3])).setType(Material.valueOf(w[4].toUpperCase()));
                return;
            case "spawn":
                Entity entity = server.getWorld().spawnEntity(new Location(server.getWorld(), d(w[2]), d(w[3]), d(w[4])),
                        EntityType.valueOf(w[1].toUpperCase()));
                if (server.getWorld().getEntities().contains(entity)) {
                    server.print("[Server] spawned " + entity);
                }
                return;
            case "entities":
                server.getWorld().getEntities().forEach(e -> server.print(e.toString()));
                return;
            case "weather":
                if (server.weather()) {
                    server.print("[Server] it starts to rain");
                }
                return;
            case "tick":
                server.tick(w.length > 1 ? i(w[1]) : 20);
                return;
            case "show":
                server.print(player(server, w[1]).describe());
                return;
            case "help":
                server.print(HELP);
                return;
            default:
                playerVerb(server, player(server, w[0]), w);
        }
    }

    private static void playerVerb(Server server, CraftPlayer p, String[] w) {
        String rest = String.join(" ", Arrays.copyOfRange(w, 1, w.length));
        if (w[1].startsWith("/")) {
            p.chat(rest);
            return;
        }
        switch (w[1]) {
            case "say" -> p.chat(rest.substring(3).trim());
            case "click" -> p.click(i(w[2]));
            case "hold" -> p.hold(i(w[2]));
            case "use" -> p.use();
            case "kill" -> p.kill(player(server, w[2]));
            case "hit" -> p.hit(target(server, w[2]));
            case "trade" -> p.trade((Villager) target(server, w[2]));
            case "fall" -> p.fall();
            case "hunger" -> p.hunger();
            case "drop" -> p.drop();
            case "pickup" -> p.pickup();
            case "goto" -> p.walkTo(d(w[2]), d(w[3]), d(w[4]));
            default -> throw new IllegalArgumentException("unknown verb " + w[1] + "; verbs:\n" + HELP);
        }
    }

    private static CraftPlayer player(Server server, String name) {
        CraftPlayer player = (CraftPlayer) server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** A player's name or an entity id. */
    private static Entity target(Server server, String nameOrId) {
        if (server.getPlayer(nameOrId) != null) {
            return server.getPlayer(nameOrId);
        }
        return server.getWorld().getEntities().stream().filter(e -> String.valueOf(e.getEntityId()).equals(nameOrId))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no entity " + nameOrId));
    }

    private static int i(String text) {
        return Integer.parseInt(text);
    }

    private static double d(String text) {
        return Double.parseDouble(text);
    }
}
