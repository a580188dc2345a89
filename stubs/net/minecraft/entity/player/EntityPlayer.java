// Stand-in for Minecraft 1.8's EntityPlayer: only the members this project uses.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {

	public final InventoryPlayer inventory = new InventoryPlayer();
	/**
	 * The player's own inventory screen: slot 0 the crafting result, 1-4 the crafting grid, 5-8 the armour
	 * (helmet first), 9-35 the main inventory, 36-44 the hotbar.
	 */
	public final Container inventoryContainer = new Container();
	public final PlayerCapabilities capabilities = new PlayerCapabilities();
	/** How much the input speeds the player up in the air, per tick. */
	public float speedInAir = 0.02F;
	private final String name;
	private ItemStack itemInUse;

	public EntityPlayer(World worldIn, String name) {
		super(worldIn);
		this.name = name;
		InventoryBasic crafting = new InventoryBasic("Crafting", false, 5);
		for (int i = 0; i < 5; i++) {
			inventoryContainer.addSlotToContainer(new Slot(crafting, i));
		}
		for (int i = 39; i >= 36; i--) {
			inventoryContainer.addSlotToContainer(new Slot(inventory, i));
		}
		for (int i = 9; i < 36; i++) {
			inventoryContainer.addSlotToContainer(new Slot(inventory, i));
		}
		for (int i = 0; i < 9; i++) {
			inventoryContainer.addSlotToContainer(new Slot(inventory, i));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public float getEyeHeight() {
		return 1.62F;
	}

	public ItemStack getCurrentEquippedItem() {
		return inventory.getCurrentItem();
	}

	/** Starts using (eating, drawing, blocking with) the stack. */
	public void setItemInUse(ItemStack stack) {
		itemInUse = stack;
	}

	public void stopUsingItem() {
		itemInUse = null;
	}

	public boolean isUsingItem() {
		return itemInUse != null;
	}

	public boolean isBlocking() {
		return isUsingItem() && itemInUse.getItem() instanceof ItemSword;
	}

	/** A hit: a living target flinches and loses a point of health; a sprinting player slows down and stops sprinting. */
	public void attackTargetEntityWithCurrentItem(Entity target) {
		if (target instanceof EntityLivingBase) {
			EntityLivingBase living = (EntityLivingBase) target;
			living.hurtTime = 10;
			living.setHealth(living.getHealth() - 1.0F);
		}
		if (isSprinting()) {
			motionX *= 0.6;
			motionZ *= 0.6;
			setSprinting(false);
		}
	}
}
