/*
 * Cancels every damage event whose cause is falling, using a one-element flag set to true when the
 * class loads.
 */
package me.f4res.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class NoFallDamageListener
  implements Listener
{
  private static int[] flags;

  /**
   * This is a reference comparison. Enum constants are singletons, so == reliably detects the FALL
   * cause.
   */
  private static boolean isSame(Object first, Object second)
  {
    int i = first == second ? 1 : 0;
    return i != 0;
  }
  
  @EventHandler
  public void onDamage(EntityDamageEvent event) { if (isSame(event.getCause(), EntityDamageEvent.DamageCause.FALL)) {
      event.setCancelled(flags[0] != 0);
    }
  }
  
  static { initFlags(); }
  
  private static void initFlags() {
    flags = new int[1];
    flags[0] = " ".length();
  }
}
