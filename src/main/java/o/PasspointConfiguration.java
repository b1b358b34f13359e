package o;

import java.util.List;

public interface PasspointConfiguration {

    List<ConfigurationItem> getItems();


    void setPriority(ConfigurationItem item, int priority);

    boolean contains(ConfigurationItem item);

    void setName(ConfigurationItem item, String name);

    /**
     * remove takes only an effectTypeIsVoIP value, while add also accepts a ConfigurationItem
     * item.
     */
    void remove(onDeviceStateChanged.effectTypeIsVoIP effectType);

    boolean isEnabled();

    void add(ConfigurationItem item);

    void add(onDeviceStateChanged.effectTypeIsVoIP effectType);

    void clear();
}
