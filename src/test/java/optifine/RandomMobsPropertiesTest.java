package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

class RandomMobsPropertiesTest {
	private static final ResourceLocation ZOMBIE = new ResourceLocation("textures/entity/zombie/zombie.png");

	private static EntityLiving mob(int randomMobsId) {
		EntityLiving mob = new EntityLiving(new WorldClient()) {
		};
		mob.randomMobsId = randomMobsId;
		return mob;
	}

	@Test
	void withoutRulesTheMobsRandomIdPicksOneOfTheTextures() {
		ResourceLocation[] textures = { ZOMBIE, new ResourceLocation("textures/entity/zombie/zombie2.png"),
				new ResourceLocation("textures/entity/zombie/zombie3.png") };
		RandomMobsProperties properties = new RandomMobsProperties("random/entity/zombie/zombie.png", textures);
		assertEquals("zombie", properties.name);
		assertSame(textures[1], properties.getTextureLocation(ZOMBIE, mob(4)));
		assertSame(textures[2], properties.getTextureLocation(ZOMBIE, mob(2)));
	}

	@Test
	void texturesThatAreNotThereMakeThePropertiesInvalid() {
		RandomMobsProperties properties = new RandomMobsProperties("random/entity/zombie/zombie.png",
				new ResourceLocation[] { new ResourceLocation("textures/entity/zombie/missing.png") });
		assertFalse(properties.isValid("random/entity/zombie/zombie.png"));
	}
}
