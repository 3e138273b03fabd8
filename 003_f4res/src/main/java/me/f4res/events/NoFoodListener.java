/*
 * Cancels every food-level change, so hunger neither drops nor rises through this event; the flag
 * is set to 1 when the class loads.
 */
package me.f4res.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class NoFoodListener
  implements Listener
{
  private static int[] flags;

  @EventHandler
  public void onFood(FoodLevelChangeEvent event)
  {
    event.setCancelled(flags[0] != 0);
  }
  
  static {
    initFlags();
  }
  
  private static void initFlags() {
    flags = new int[1];
    flags[0] = " ".length();
  }
}
