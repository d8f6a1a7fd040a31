/*
 * Declares an empty public class with no fields or methods.
 */
package net.paoding.util;

public class AddDic {

}
