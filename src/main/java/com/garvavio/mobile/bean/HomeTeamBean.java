/*
 * Declares no fields or methods; instances carry no data.
 */
package com.garvavio.mobile.bean;

public class HomeTeamBean {
}
