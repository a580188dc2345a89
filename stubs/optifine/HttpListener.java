// Stand-in for OptiFine's HttpListener: the tree only holds it (HttpPipelineRequest) and calls no member.
package optifine;

public interface HttpListener {
}
