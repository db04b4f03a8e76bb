/*
 * Creates Dependency components in two ways. componentOf uses a version fixed when it is built.
 * componentWithMapper computes the version later, from the Context in the resolving scope, through
 * a caller-supplied ContextMapper.
 */
package app.component;

import android.content.Context;

import p5.r_2;

/**
 * Factories for dependency component descriptors.
 */
public abstract class ComponentFactories {

    public static p5.c_2 componentOf(String name, String versionId) {
        return p5.c_2.l(Dependency.create(name, versionId), Dependency.class);
    }

    public static p5.c_2 componentWithMapper(String name, ContextMapper mapper) {
        return p5.c_2.m(Dependency.class)
            .b(r_2.i(Context.class))
            .e(scope -> resolve(name, mapper, scope))
            .c();
    }

    private static Dependency resolve(String name, ContextMapper mapper, p5.e_2 scope) {
        // The mapper runs each time this resolver is invoked, and its result becomes the version
        // id.
        return Dependency.create(name, mapper.map(scope.a(Context.class)));
    }

    public interface ContextMapper {
        String map(Object context);
    }
}
