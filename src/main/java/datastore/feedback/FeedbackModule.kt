/*
 * Hilt builds FeedbackDataSource from the REST ApiService and the Apollo GraphQL client, which is
 * imported as ClientConfig, and hands it out wherever FeedbackRepository is injected.
 */
package datastore.feedback

import app.network2.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import feedback.FeedbackRepository
import javax.inject.Singleton
import com.apollographql.apollo3.ApolloClient as ClientConfig

/** One feedback data source for the app, reached as FeedbackRepository. */
@Module
@InstallIn(SingletonComponent::class)
object FeedbackModule {

    @Provides
    @Singleton
    fun feedbackRepository(calvaVoApi: ApiService, calvaVoGraphApi: ClientConfig): FeedbackRepository =
        FeedbackDataSource(calvaVoApi, calvaVoGraphApi)
}
