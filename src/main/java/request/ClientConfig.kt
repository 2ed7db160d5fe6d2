package request

/** The app's GraphQL client: Apollo's own client, built by [app.network2.NetworkModule]. */
typealias ClientConfig = com.apollographql.apollo3.ApolloClient
