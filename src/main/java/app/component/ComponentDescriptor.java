/*
 * The dependency signature is computed once, when the object is built. getSignature appends the
 * versions held by SettingsEvent each time it is called, so those entries reflect their state at
 * call time. Instances come from create, which takes the Dependency set from the p5.e_2 scope
 * passed to it and uses the SettingsEvent singleton.
 */
package app.component;

import java.util.Iterator;
import java.util.Set;

import p5.r_2;

/**
 * Builds a space-separated "name/version" string from the registered dependencies.
 */
public class ComponentDescriptor implements InstalledAppsProvider {

    /**
     * Fixed at construction; later changes to the dependency set are not seen.
     */
    private final String dependencySignature;
    /**
     * Read on every getSignature call, so its versions can change between calls.
     */
    private final SettingsEvent overrideSource;

    ComponentDescriptor(Set<Dependency> dependencies, SettingsEvent overrideSource) {
        this.dependencySignature = formatFactories(dependencies);
        this.overrideSource = overrideSource;
    }

    public static p5.c_2 component() {
        return p5.c_2.c(InstalledAppsProvider.class)
            .b(r_2.m(Dependency.class))
            .e(ComponentDescriptor::create)
            .c();
    }

    private static InstalledAppsProvider create(p5.e_2 scope) {
        return new ComponentDescriptor(
                scope.e(Dependency.class),
                SettingsEvent.getInstance()
        );
    }

    private static String formatFactories(Set<Dependency> dependencies) {
        StringBuilder sb = new StringBuilder();
        Iterator<Dependency> it = dependencies.iterator();
        while (it.hasNext()) {
            Dependency dependency = it.next();
            // Entries follow the set's iteration order. For example, dependencies a (version 1)
            // and b (version 2) give "a/1 b/2", and an empty set gives "".
            sb.append(dependency.getName());
            sb.append('/');
            sb.append(dependency.getVersionId());
            // The space is added only between entries, so there is no trailing separator.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getSignature() {
        // With no override versions, the cached string is returned unchanged. Otherwise the
        // formatted overrides follow after one space, for example "a/1" plus override c/3 gives
        // "a/1 c/3".
        if (overrideSource.getVersions().isEmpty()) {
            return dependencySignature;
        } else {
            return dependencySignature + " " + formatFactories(overrideSource.getVersions());
        }
    }
}
