package me.f4res.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class ExampleListener implements Listener {
    private static int[] constants;

    @EventHandler
    public void onFallDamage(EntityDamageEvent event) {
        if(event.getCause() == EntityDamageEvent.DamageCause.FALL) {
            event.setCancelled(constants[0] == 1);
        }
    }
    private static void initConstants() {
        constants = new int[1];
        constants[0] = " ".length();
    }
    static {
        initConstants();
    }
}
