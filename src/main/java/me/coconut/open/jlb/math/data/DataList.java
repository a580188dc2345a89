/*
 * Keeps `Data` entries in a list and finds them by address, comparing the Base64-encoded forms
 * that `Data` stores. `add` appends without checking for duplicates, `readByAddress` and
 * `writeData` act on the first entry whose address matches, and `getData` hands out the list
 * itself.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;
import java.util.List;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.lang.Base;

public final class DataList extends Base {

    private List<Data> data = Factory.array();

    public void add(Data data) {
        this.data.add(data);
    }

    public Data readByAddress(String address) {
        for (Data entry : this.data) {
            // The query is encoded the same way `Data.setAddress` encodes, so plain addresses
            // match; the result is null when nothing matches.
            if (entry.getAddress().equals(Base64.getEncoder().encodeToString(address.getBytes()))) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Copies only the non-null values of `data` into the first matching entry, so a null cannot
     * clear a slot; if no entry matches, nothing is added.
     */
    public void writeData(Data data) {
        for (Data entry : this.data) {
            if (entry.getAddress().equals(data.getAddress())) {
                if (data.getValueA() != null) {
                    entry.setValueA(data.getValueA());
                }
                if (data.getValueB() != null) {
                    entry.setValueB(data.getValueB());
                }
                if (data.getValueC() != null) {
                    entry.setValueC(data.getValueC());
                    break;
                }
                break;
            }
        }
    }

    /**
     * Returns the backing list, so changes made through it affect this `DataList`.
     */
    public List<Data> getData() {
        return data;
    }
}
