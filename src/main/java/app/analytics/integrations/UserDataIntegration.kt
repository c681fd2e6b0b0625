package app.analytics.integrations

import analytics4.Integration

/**
 * An analytics integration that takes the signed-in user's own data (advanced matching hands it
 * to the Facebook SDK's UserDataStore while one is registered).
 */
interface UserDataIntegration : Integration
