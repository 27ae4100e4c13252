/*
 * Lists identity document kinds, each with a numeric type code and a display name. getByName scans
 * the values in order and needs an exact, case-sensitive name match.
 */
package com.quavirel.web.common.enums;

/**
 * @Description 证件类型
 */
public enum IdentityCardType {
	ID_CARD(1, "身份证"),
	OFFICER_CARD(2, "军官证"),
	PASSPORT(3, "护照"),
	HK_TAIWAN_CARD(4, "港澳台居住证/通行证");


	private final int type;
	private final String name;

	public static IdentityCardType getByName(String name){
		for(IdentityCardType each : IdentityCardType.values()){
			if(each.getName().equals(name)){
				return each;
			}
		}
		// Reached for an unknown name and also for null, since equals(null) is false.
		return null;
	}


	private IdentityCardType(final int type, final String name) {
		this.type = type;
		this.name = name;
	}
    
	public int getType() {
		return type;
	}
    public String getName() {
		return name;
	}


}
