/*
 * Lets one Koin definition also answer for extra types. bindClasses appends the classes to the
 * definition's secondary types. It then saves a mapping for each class under an index key built
 * from the class, the qualifier and the scope qualifier, so each of those types resolves to the
 * same factory.
 */
package module.util;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import injection.definition.KoinDefinition;

public abstract class ModulesKt {
    public static final KoinDefinition bindClasses(KoinDefinition $this$bindClasses, KClass[] classes) {
        Intrinsics.checkNotNullParameter($this$bindClasses, "<this>");
        Intrinsics.checkNotNullParameter(classes, "classes");
        BeanDefinition beanDefinition = $this$bindClasses.getFactory().getBeanDefinition();
        beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), classes));

        // Register the same factory under an index key for every extra type.
        for(KClass type: classes) {
            String key = BeanDefinitionKt.indexKey(type, $this$bindClasses.getFactory().getBeanDefinition().getQualifier(), $this$bindClasses.getFactory().getBeanDefinition().getScopeQualifier());
            $this$bindClasses.getModule().saveMapping(key, $this$bindClasses.getFactory());
        }
        // Returns the receiver so calls can be chained; an empty array changes nothing.
        return $this$bindClasses;
    }
}
