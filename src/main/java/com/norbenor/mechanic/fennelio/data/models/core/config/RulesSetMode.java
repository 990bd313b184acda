/*
 * Names the rule sets as string constants, with the annotation kept in source only, so callers
 * pass and compare the plain strings.
 */
package com.norbenor.mechanic.fennelio.data.models.core.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RulesSetMode {
    String FENNELIO_KHARKIV_RULES_SET = "fennelioKharkiv";
    String FENNELIO_MOSCOW_RULES_SET = "fennelioMoscow";
    String FENNELIO_CUSTOM_RULES_SET = "custom";
    String FENNELIO_COMMON_RULES_SET = "fennelioCommon";
    String BELOT_RULES_SET = "belot";
    String KLABOR_RULES_SET = "klabor";
}
