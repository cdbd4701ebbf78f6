/*
 * Empty base class; the mapper and service generics accept only its subtypes.
 */
package com.dalvitix.service.support.proto;

public class ProtoBean {
	
}
