/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.evbelor.scales.model.bean

class GetLabelInfo
