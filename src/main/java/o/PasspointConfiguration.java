package o;

import java.util.List;

public interface PasspointConfiguration {

    List<percentDecodeokhttp> getItems();


    void setPriority(percentDecodeokhttp item, int priority);

    boolean contains(percentDecodeokhttp item);

    void setName(percentDecodeokhttp item, String name);

    /**
     * remove takes only an effectTypeIsVoIP value, while add also accepts a percentDecodeokhttp
     * item.
     */
    void remove(onDeviceStateChanged.effectTypeIsVoIP effectType);

    boolean isEnabled();

    void add(percentDecodeokhttp item);

    void add(onDeviceStateChanged.effectTypeIsVoIP effectType);

    void clear();
}
