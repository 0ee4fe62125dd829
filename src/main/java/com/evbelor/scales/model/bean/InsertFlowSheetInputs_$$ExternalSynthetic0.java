/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.evbelor.scales.model.bean;

public class InsertFlowSheetInputs_$$ExternalSynthetic0 {}
