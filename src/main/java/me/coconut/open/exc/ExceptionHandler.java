/*
 * Rethrows the given exception unchanged from a static helper declared as throws Exception.
 */
package me.coconut.open.exc;

public class ExceptionHandler{

    public static void throwExc(Exception exception) throws Exception{
        throw exception;
    }
}
