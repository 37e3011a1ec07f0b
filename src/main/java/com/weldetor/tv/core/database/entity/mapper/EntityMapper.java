/*
 * Converts a Domain object into its Entity form, in one direction only.
 */
package com.weldetor.tv.core.database.entity.mapper;

public interface EntityMapper<Domain, Entity> {
    Entity asDatabaseEntity(Domain Domain);
}
