/*
 * Holds the text and numeric code of a server error, parsed from a JSON body under the keys
 * "error" and "error_code". fromErrorResponse returns the shared nullStateObject, whose fields are
 * both null, for a null body or one that fails to parse. Callers therefore always get an object
 * and check isErrorCodePresent.
 */
package com.prirero.android.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.IOException;
import java.io.Serializable;

import common.Logger;

/**
 * Field auto-detection is off, so Jackson binds through the annotated getters and their setters,
 * not the fields by name.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
public class ServiceErrorInfo implements Serializable {
	private static final long serialVersionUID = 8864845309405215121L;

	/**
	 * The one instance handed out for every missing or unparseable response; setters called on it
	 * change it for every holder.
	 */
	public static ServiceErrorInfo nullStateObject = new ServiceErrorInfo();

	protected String errorText = null;
	protected Integer errorCode = null;

	public static ServiceErrorInfo fromErrorResponse(String errorResponse) {
		if(errorResponse == null){
			return nullStateObject;
		} else {
			try {
				return ObjectMapperFactory.getObjectMapper().readValue(errorResponse, ServiceErrorInfo.class);
			}catch (IOException e) {
				Logger.error("Unable to parse server error response", e);
				return nullStateObject;
			}
		}
	}

	@JsonIgnore
	public boolean isErrorCodePresent() {
		return errorCode != null;
	}

	@JsonProperty("error_code")
	public Integer getErrorCode() {
		return errorCode;
	}

	/**
	 * Takes a primitive int, so once set the code can no longer go back to null.
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	@JsonProperty("error")
	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	@Override
	public String toString() {
		return "ServiceErrorInfo{" +
				"errorText='" + errorText + '\'' +
				", errorCode=" + errorCode +
				'}';
	}
}
