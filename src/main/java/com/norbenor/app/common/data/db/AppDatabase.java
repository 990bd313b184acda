/*
 * Abstract database type with no members; AppDatabase_Impl supplies its concrete schema.
 */
package com.norbenor.app.common.data.db;

import t.x.h_2;

public abstract class AppDatabase extends h_2 {
}
