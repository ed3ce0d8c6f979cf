package com.dorrivio.jedver.greendao.jedver.db;

/**
 * Common base class of the entities.
 */
public class DataBean {

}
