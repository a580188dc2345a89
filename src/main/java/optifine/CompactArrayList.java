/*
 * Wraps an ArrayList that may hold null slots and keeps countValid equal to its number of non-null
 * entries. Each add, set, remove and clear adjusts that count. compact() uses it to squeeze the
 * nulls out once the list has grown past its initial capacity and too few slots are filled.
 */
package optifine;

import java.util.ArrayList;

public class CompactArrayList
{
	private ArrayList list = null;
	/**
	 * Non-null entries only; size() also counts nulls.
	 */
	private int countValid = 0;
	private int initialCapacity = 0;
	private float loadFactor = 1.0F;
	private static int[] constants;

	private static boolean isNonNull(Object obj)
	{
		return obj != null;
	}

	private static void initConstants()
	{
		constants = new int[3];
		// default initial capacity, zero, one
		constants[0] = 10;
		constants[1] = 0;
		constants[2] = 1;
	}

	static
	{
		initConstants();
	}

	public CompactArrayList()
	{
		// Capacity comes from constants[0], so the default is 10 slots with a 0.75 load factor.
		this(constants[0], 0.75F);
	}

       private static int compareFloats(float a, float b) {
		  return a < b ? -1 : (a == b ? 0 : 1);
	  }

	  private static boolean isNonPositive(int value) {
	     return value <= 0;
	  }

	public CompactArrayList(int initialCapacity, float loadFactor)
	{
		this.countValid = constants[1];
		this.list = new ArrayList(initialCapacity);
		this.initialCapacity = initialCapacity;
		this.loadFactor = loadFactor;
	}

	private static boolean referenceNotEqual(Object a, Object b) {
	      return a != b;
	   }

	   private static boolean intLessThan(int a, int b) {
	      return a < b;
	   }

	   private static boolean isNull(Object obj) {
	      return obj == null;
	   }

	   private static boolean intGreaterOrEqual(int a, int b) {
	      return a >= b;
	   }

	   private static boolean intNotEqual(int a, int b) {
	      return a != b;
	   }

	   private static boolean intGreaterThan(int a, int b) {
	      return a > b;
	   }

	public CompactArrayList(int initialCapacity)
	{
		this(initialCapacity, 0.75F);
	}

     public boolean contains(Object element) {
	   return this.list.contains(element);
	}

	public Object set(int index, Object element)
	{
		Object object = this.list.set(index, element);

		// Only a change of reference matters: null to value adds one, value to null subtracts one,
		// and value to value leaves the count unchanged.
		if (referenceNotEqual(element, object))
		{
			if (isNull(object))
			{
				this.countValid += constants[2];
			}

			if (isNull(element))
			{
				this.countValid -= constants[2];
			}
		}

		return object;
	}

      public void add(int index, Object element) {
	   if (isNonNull(element)) {
	      this.countValid += constants[2];
	   }

	   this.list.add(index, element);
	}

	public void compact()
	{
		// Only a list that is empty and has no valid entries takes the clear() branch.
		if (!isNonPositive(this.countValid) || !isNonPositive(this.list.size()))
		{
		
			if (intGreaterThan(this.list.size(), this.initialCapacity))
			{
				float validRatio = this.countValid * 1.0F / this.list.size();

				// Compacts only when the filled ratio is at most loadFactor: with 20 slots, 15
				// filled gives 0.75 and compacts at 0.75, while 16 filled gives 0.8 and returns.
				if (!isNonPositive(compareFloats(validRatio, this.loadFactor)))
				{
					return;
				}

				// Move non-null elements to the front, then trim the tail
				int i = constants[1];

				// i is the next write slot, so the non-null entries keep their relative order.
				for (int j = constants[1]; !intGreaterOrEqual(j, this.list.size()); ++j)
				{
					Object object = this.list.get(j);

					if (isNonNull(object))
					{
						if (intNotEqual(j, i))
						{
							this.list.set(i, object);
						}

						++i;
					}
				}

				int k = this.list.size() - constants[2];

				// Removes from the tail back to i, leaving size equal to i; countValid stays
				// correct because the removed slots hold nulls or already-moved copies.
				for (int l = k; !intLessThan(l, i); --l)
				{
					this.list.remove(l);
				}
			}
		}
		else
		{
			this.clear();
		}
	}

	public boolean isEmpty()
	{
		return this.list.isEmpty();
	}

	public boolean add(Object element)
	{
		if (isNonNull(element))
		{
			this.countValid += constants[2];
		}

		return this.list.add(element);
	}

	public Object get(int index)
	{
		return this.list.get(index);
	}

	public Object remove(int index)
	{
		// Only removing a non-null entry lowers the count.
		Object object = this.list.remove(index);

		if (isNonNull(object))
		{
			this.countValid -= constants[2];
		}

		return object;
	}

	public void clear()
	{
		this.list.clear();
		this.countValid = constants[1];
	}

	public int size()
	{
		return this.list.size();
	}

	public int getCountValid()
	{
		return this.countValid;
	}
}
