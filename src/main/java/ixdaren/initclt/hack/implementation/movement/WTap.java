package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.SuccessfullAttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.client.settings.GameSettings;

@HI(name = "WTap", description = "Lets go of forward for a tick after a hit", category = Category.MOVEMENT)
public class WTap extends Hack {
	/** Forward was let go after a hit; a player update has run since. */
	private boolean released, updated;

	@Override
	public void onSuccessfullAttackEvent(SuccessfullAttackEvent event) {
		if (mc.gameSettings.keyBindForward.isKeyDown()) {
			mc.gameSettings.keyBindForward.setKeyPressed(false);
			this.released = true;
		}
	}

	@Override
	public void onUpdate(UpdateEvent event) {
		this.updated = this.released;
	}

	@Override
	public void onPostUpdate(PostUpdateEvent event) {
		// the player moved a tick without forward: forward follows its key again
		if (this.updated) {
			mc.gameSettings.keyBindForward.setKeyPressed(GameSettings.isKeyDown(mc.gameSettings.keyBindForward));
			this.released = this.updated = false;
		}
	}
}
