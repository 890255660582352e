/*
 * Declares an empty type with no fields, constructors or methods of its own.
 */
package com.garvavio.mobile.bean;

public class TopSetImageBean {

}
