/*
 * Cancels every weather change, so the world keeps its current weather; the flag is set to 1 when
 * the class loads.
 */
package me.f4res.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class NoWeatherListener
  implements Listener
{
  private static int[] flags;

  static { initFlags(); }
  
  private static void initFlags()
  {
    flags = new int[1];
    flags[0] = " ".length();
  }
  
  @EventHandler
  public void onWeather(WeatherChangeEvent event)
  {
    event.setCancelled(flags[0] != 0);
  }
}
