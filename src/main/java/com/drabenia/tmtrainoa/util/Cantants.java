/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.drabenia.tmtrainoa.util;

public class Cantants {
}
