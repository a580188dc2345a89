// Stand-in for OptiFine's IOptionControl: a settings control that tells its option (for TooltipManager).
package optifine;

import net.minecraft.client.settings.GameSettings;

public interface IOptionControl {
	GameSettings.Options getOption();
}
