/*
 * An abstract value type for one recorded event: two millisecond times, an event code, network
 * info, a timezone offset, a model and a byte payload. Its builder has chaining setters, and
 * build() produces the value.
 */
package o;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public abstract class EventInfo {
  public abstract long eventTimeMs();
  
  /**
   * Boxed, unlike the other numeric fields, so the event code can be left null.
   */
  public abstract Integer eventCode();
  
  public abstract long eventUptimeMs();
  
  public abstract NetworkConnectionInfo networkInfo();
  
  public abstract long timezoneOffset();
  
  public abstract String model();
  
  public abstract byte[] payload();
  
  public static abstract class Builder {
    public abstract Builder setEventTimeMs(long eventTimeMs);
    
    public abstract Builder setEventCode(Integer eventCode);
    
    public abstract Builder setEventUptimeMs(long eventUptimeMs);
    
    public abstract Builder setNetworkInfo(NetworkConnectionInfo networkInfo);
    
    public abstract Builder setTimezoneOffset(long timezoneOffset);
    
    public abstract Builder setModel(String model);
    
    public abstract Builder setPayload(byte[] payload);
    
    public abstract EventInfo build();
  }
}
