package com.evvenix.bean;

/**
 * Stand-in for the core library's base of every bean parsed from the guide files.
 */
public class BaseBean {
}
