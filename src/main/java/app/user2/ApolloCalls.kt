package app.user2

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation

/** A mutation call of the user repository's GraphQL client, run with execute(). */
fun <D : Mutation.Data> ApolloClient.mutate(mutation: Mutation<D>): ApolloCall<D> = mutation(mutation)
