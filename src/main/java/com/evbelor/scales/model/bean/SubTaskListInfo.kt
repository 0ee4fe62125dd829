/*
 * An empty class with no properties or methods, so its instances carry no data.
 */
package com.evbelor.scales.model.bean

class SubTaskListInfo
