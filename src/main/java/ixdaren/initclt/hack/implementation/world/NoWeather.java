/*
 * Clears weather on the client by setting the current world's thunder and rain strength to zero on
 * every update event while the module is active.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "AntiWeather", description = "Removes weather", category = Category.WORLD)
public final class NoWeather extends Hack {
    @Override
    public void onUpdate(final UpdateEvent event) {
        mc.theWorld.setThunderStrength(0.0f);
        mc.theWorld.setRainStrength(0.0f);
    }
}
