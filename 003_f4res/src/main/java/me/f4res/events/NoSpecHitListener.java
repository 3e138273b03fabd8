/*
 * Cancels player-on-player damage when the attacker is allowed to fly, and explicitly marks the
 * hit as not cancelled otherwise. Hits involving any non-player are left untouched.
 */
package me.f4res.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class NoSpecHitListener
  implements Listener
{
  private static int[] flags;

  static {
    initFlags();
  }
  
  private static boolean isTrue(int value)
  {
    int i = value != 0 ? 1 : 0;
    return i != 0;
  }
  
  // Cancels hits from players that are allowed to fly; other player hits are explicitly allowed.
  @EventHandler
  public void onSpecHit(EntityDamageByEntityEvent event)
  {
    // Returns before the casts below, so they cannot throw ClassCastException.
    if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
      return;
    }
    Player damager = (Player)event.getDamager();
    Player victim = (Player)event.getEntity();
    if (isTrue(damager.getAllowFlight() ? 1 : 0)) {
      if (isTrue(victim instanceof Player ? 1 : 0)) {
        event.setCancelled(flags[0] != 0);
      }
    } else {
      // Setting this flag can undo a cancellation made by a listener that handled the event
      // earlier.
      event.setCancelled(flags[1] != 0);
    }
  }
  
  private static void initFlags() {
    flags = new int[2];
    flags[0] = " ".length();
    flags[1] = (0x87 ^ 0xb7) & ~(0x85 ^ 0xb5);
  }
}
