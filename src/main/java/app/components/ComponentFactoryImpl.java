/*
 * One class serves as two component factories, told apart by an int tag: the two shared instances
 * differ only in that tag, and create passes the container unchanged to one of two static methods
 * chosen by it.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class ComponentFactoryImpl implements ComponentFactory {
    /**
     * Tag 0 is the only value create treats specially, so renumbering either instance means
     * changing the switch too.
     */
    public static final ComponentFactoryImpl transportFactory = new ComponentFactoryImpl(0);
    public static final ComponentFactoryImpl userAgentFactory = new ComponentFactoryImpl(1);
    public final int type;

    public ComponentFactoryImpl(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // 0 builds the transport component, any other type the user agent publisher
        switch (type) {
            case 0:
                return TransportRegistrar.a(container);
            default:
                return DefaultUserAgentPublisher.a(container);
        }
    }
}
