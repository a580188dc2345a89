package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import me.coconut.open.stc.Instance;

@HI(name = "AntiToxic", description = "Hides chat lines with words Censore filters", category = Category.PLAYER)
public class AntiToxic extends Hack {

	@Override
	public void onReceiveChat(EventReceiveChat event) {
		if (!Instance.of(Censore.class).handle(event.getMessage()).equals(event.getMessage())) {
			event.setCancelled(true);
		}
	}
}
