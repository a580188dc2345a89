/*
 * Holds up to three arbitrary values under an address that is kept only in Base64-encoded form.
 * Every constructor encodes through `setAddress`, `getAddress` and `toString` return the encoded
 * text, and `getDecompressedAddress` decodes it back.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;

public class Data {

    private Object value1;
    private Object value2;
    private Object value3;
    private String address;

    public Data(String address) {
        setAddress(address);
    }

    public void setAddress(String address) {
        // `getBytes()` uses the platform default charset; for example, "ab" is stored as "YWI=".
        this.address = Base64.getEncoder().encodeToString(address.getBytes());
    }

    public String getAddress() {
        return address;
    }

    /**
     * Reverses `setAddress` with the same default charset, turning "YWI=" back into "ab".
     */
    public String getDecompressedAddress() {
        byte[] array = Base64.getDecoder().decode(address);
        return new String(array);
    }

    /**
     * The three value slots are independent and may stay null; each constructor fills a leading
     * run of them.
     */
    public void setValueA(Object value) {
        this.value1 = value;
    }

    public void setValueB(Object value) {
        this.value2 = value;
    }

    public void setValueC(Object value) {
        this.value3 = value;
    }

    public Object getValueA() {
        return this.value1;
    }

    public Object getValueB() {
        return this.value2;
    }

    public Object getValueC() {
        return this.value3;
    }

    public Data(String address, Object value1) {
        setAddress(address);
        setValueA(value1);
    }

    public Data(String address, Object value1, Object value2) {
        setAddress(address);
        setValueA(value1);
        setValueB(value2);
    }

    public Data(String address, Object value1, Object value2, Object value3) {
        setAddress(address);
        setValueA(value1);
        setValueB(value2);
        setValueC(value3);
    }

    /**
     * Returns the encoded form, not the address as it was passed in.
     */
    public String toString() {
        return address;
    }

}
